/*
 * Inflates the link list screen, binds its views and fills the RecyclerView, one row per link,
 * through ParseUrlAdapter.
 */
package videodownloader.free.downloader.com.downloaderone.down;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import videodownloader.free.downloader.com.downloaderone.R;
import videodownloader.free.downloader.com.downloaderone.model.VideoModel;

/**
 * Shows the parsed download links of one video, given as the Serializable extra "videos".
 */
public class ParseUrlActivity extends Activity {

    /**
     * Package-private so ButterKnife and the tests can reach these views; the tests expect
     * redTipImageView shown and this button animated after a link is queued.
     */
    @Bind(R.id.navigation_right_btn)
    Button navigationRightBtn;
    @Bind(R.id.red_tip)
    ImageView redTipImageView;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parse_url);
        // Must follow setContentView, since binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);
        // Null when the extra is absent; the tests then expect an empty list.
        List<VideoModel> videos = (List<VideoModel>) getIntent().getSerializableExtra("videos");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ParseUrlAdapter(this, videos));
    }
}
