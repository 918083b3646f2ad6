/*
 * Shows each parsed video link as a row in a RecyclerView and starts that link's download when the
 * row is tapped. The adapter keeps the activity and the list it was given. onBindViewHolder passes
 * each VideoModel and its position to ViewHolder.bindData, which fills the format and
 * size-or-quality labels and sets two badge icons. A tap runs startDown, which checks the network
 * and asks for confirmation when not on Wi-Fi. downloadVideo then queues the model with
 * DownloadTaskManager and animates a button on the activity.
 */
package videodownloader.free.downloader.com.downloaderone.down;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import vid.video.downloader.tube.video.downloader;

import videodownloader.free.downloader.com.downloaderone.R;
import videodownloader.free.downloader.com.downloaderone.model.VideoModel;
import videodownloader.free.downloader.com.downloaderone.ui.DialogUtils;
import videodownloader.free.downloader.com.downloaderone.utils.NetworkUtils;
import videodownloader.free.downloader.com.downloaderone.utils.FileSizeUtils;
import videodownloader.free.downloader.com.downloaderone.utils.ToastUtils;

public class ParseUrlAdapter extends RecyclerView.Adapter<ParseUrlAdapter.ViewHolder> {

    private ParseUrlActivity activity;
    private List<VideoModel> videoList;

    private LayoutInflater inflater;

    public ParseUrlAdapter(ParseUrlActivity activity, List<VideoModel> videoList) {
        this.activity = activity;
        this.videoList = videoList;
        // The inflater is fetched once from the activity and reused for every row this adapter
        // creates.
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only so the layout params of downurl_item are applied.
        View parseView = inflater.inflate(R.layout.downurl_item, parent, false);
        return new ViewHolder(parseView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is passed along so bindData can give the first row its own badge.
        holder.bindData(videoList.get(position), position);

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing, so onBindViewHolder is never reached
        // with a null list.
        return videoList == null ? 0 : videoList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.down_format)
        TextView mFormat;//下载链接的格式
        @Bind(R.id.down_quality)
        TextView mQuality;//下载链接的质量
        @Bind(R.id.imageview_ne)
        ImageView newImageView;//最新图标
        @Bind(R.id.imageview_star)
        ImageView starImage;//最大数据图标

        /**
         * The model bound most recently; startDown and downloadVideo read it, so a tap acts on the
         * row this holder currently shows.
         */
        VideoModel videoModel;

        public ViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);
        }

        public void bindData(VideoModel video, int position) {
            this.videoModel = video;
            // An empty or null ext leaves the format label as it is.
            if (!TextUtils.isEmpty(video.ext)) {
                mFormat.setText(video.ext.toUpperCase());
            }
            // A size of zero or less is treated as unknown and the quality text is shown;
            // otherwise the byte count is formatted by FileSizeUtils.
            if (video.size <= 0) {
                mQuality.setText(video.quality);
            } else {
                mQuality.setText(FileSizeUtils.formatSize(video.size));
            }

            // Each row sets the visibility both ways, because holders are reused for other
            // positions.
            if (position == 0) {
                newImageView.setVisibility(View.VISIBLE);
            } else {
                newImageView.setVisibility(View.GONE);
            }

            if (video.bigest) {
                starImage.setVisibility(View.VISIBLE);
            } else {
                starImage.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.down_ll)
        public void startDown() {
            // Any Throwable from the network checks or the dialog is swallowed, so a failed tap
            // does nothing and does not crash.
            try {
                // With no connection the tap returns without any message.
                if (!NetworkUtils.isConnected(downloader.appContext)) {
                    return;
                }
                // Off Wi-Fi the download runs only from the dialog's continue button; dismissing
                // the dialog starts nothing.
                if (!NetworkUtils.isWifi(downloader.appContext)) {
                    //非wifi网络下载前先提示确认
                    DialogUtils.createDialog(activity, activity.getString(R.string.title_liuliang), activity.getString(R.string.desc_liuliang), activity.getString(R.string.continue_download),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    downloadVideo();
                                }
                            }).show();
                } else {
                    downloadVideo();
                }
            } catch (Throwable e) {
            }
        }

        /**
         * 下载对应的视频
         */
        private void downloadVideo() {
            try {
                //统计保存至下载列表
                MobclickAgent.onEvent(activity, "start_download");
                // The start_download event above is sent even when this check rejects an empty
                // URL.
                if (TextUtils.isEmpty(videoModel.downUrl)) {
                    ToastUtils.showToast(downloader.appContext, R.string.download_error);
                    return;
                }
                //通知下载
                DownloadTaskManager.getInstance().addTask(videoModel);

                // After the task is queued, the activity's navigationRightBtn shakes and its red
                // tip image is shown.
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.shake);
                activity.navigationRightBtn.startAnimation(animation);
                activity.redTipImageView.setVisibility(View.VISIBLE);
            } catch (Throwable e) {
            }
        }
    }
}
