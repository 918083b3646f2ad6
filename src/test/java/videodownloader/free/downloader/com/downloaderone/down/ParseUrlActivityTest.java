/*
 * Drives ParseUrlActivity under Robolectric: each test starts it with VideoModel rows, fakes the
 * active network through the shadow ConnectivityManager, taps rows, and checks queued
 * DownloadManager requests, dialogs, toasts and views. Rows are read as RecyclerView children, so
 * they exist only after setup() lays the activity out, and taps are debounced by ButterKnife,
 * hence the idle calls between taps.
 */
package videodownloader.free.downloader.com.downloaderone.down;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import videodownloader.free.downloader.com.downloaderone.R;
import videodownloader.free.downloader.com.downloaderone.model.VideoModel;

@RunWith(RobolectricTestRunner.class)
public class ParseUrlActivityTest {
    /**
     * The Application context used to build intents and reach the shadowed system services.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private ParseUrlActivity activity;

    private static VideoModel video(String ext, String quality, long size, String url, boolean bigest) {
        VideoModel v = new VideoModel();
        v.ext = ext;
        v.quality = quality;
        v.size = size;
        v.downUrl = url;
        v.bigest = bigest;
        return v;
    }

    private void start(VideoModel... videos) {
        // Copied into an ArrayList, which is Serializable, so putExtra takes the Serializable
        // overload that the activity's getSerializableExtra reads back.
        Intent intent = new Intent(app, ParseUrlActivity.class).putExtra("videos", new ArrayList<>(Arrays.asList(videos)));
        // setup() runs create, start and resume and makes the activity visible, so the
        // RecyclerView is laid out and has row views.
        activity = Robolectric.buildActivity(ParseUrlActivity.class, intent).setup().get();
    }

    private void network(Integer type) {
        // null means no active network; otherwise a connected, available NetworkInfo of the given
        // type with subtype 0.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(type == null
                ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    private View cell(int row, int id) {
        // Takes the row by its position among laid-out children and looks the view up inside that
        // row.
        return activity.recyclerView.getChildAt(row).findViewById(id);
    }

    /** Also runs the re-enabling that ButterKnife posts after each click, so the next tap counts. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowsShowFormatSizeOrQualityAndIcons() {
        // Row 0 has size 1536 and is not bigest; row 1 has size 0 and is bigest.
        start(video("mp4", "720p", 1536, "http://127.0.0.1/a.mp4", false),
                video("webm", "360p", 0, "http://127.0.0.1/b.webm", true));
        // The extension is shown upper-cased.
        assertEquals("MP4", ((TextView) cell(0, R.id.down_format)).getText().toString());
        // A nonzero size is shown formatted, 1536 bytes as 1.5KB, in place of the quality; a zero
        // size falls back to the quality text.
        assertEquals("1.5KB", ((TextView) cell(0, R.id.down_quality)).getText().toString());
        assertEquals("360p", ((TextView) cell(1, R.id.down_quality)).getText().toString());
        // The ne icon shows on rows that are not bigest and the star only on the bigest one.
        assertEquals(View.VISIBLE, cell(0, R.id.imageview_ne).getVisibility());
        assertEquals(View.GONE, cell(1, R.id.imageview_ne).getVisibility());
        assertEquals(View.GONE, cell(0, R.id.imageview_star).getVisibility());
        assertEquals(View.VISIBLE, cell(1, R.id.imageview_star).getVisibility());
    }

    @Test
    public void noExtraShowsNoRows() {
        // Without the "videos" extra the activity gets a null list and must still start with no
        // rows.
        activity = Robolectric.buildActivity(ParseUrlActivity.class).setup().get();
        assertEquals(0, activity.recyclerView.getChildCount());
    }

    @Test
    public void tapOnWifiQueuesTheLinkAndShowsTheRedDot() {
        start(video("mp4", "720p", 0, "http://127.0.0.1/a.mp4", false),
                video("webm", "360p", 0, "http://127.0.0.1/b.webm", false));
        network(ConnectivityManager.TYPE_WIFI);
        // Taps the second row, so its b.webm link is the one expected in the queue.
        activity.recyclerView.getChildAt(1).performClick();
        assertEquals(1, downloads().getRequestCount());
        assertEquals("http://127.0.0.1/b.webm", shadowOf(downloads().getRequest(0)).getUri().toString());
        // A queued download shows the red dot and starts an animation on the right navigation
        // button.
        assertEquals(View.VISIBLE, activity.redTipImageView.getVisibility());
        assertNotNull(activity.navigationRightBtn.getAnimation());
    }

    @Test
    public void tapOnMobileDataAsksFirstAndQueuesOnContinue() {
        start(video("mp4", "720p", 0, "http://127.0.0.1/a.mp4", false));
        // On mobile data the tap asks before downloading, so nothing is queued until the positive
        // button.
        network(ConnectivityManager.TYPE_MOBILE);
        activity.recyclerView.getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.title_liuliang), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.desc_liuliang), shadowOf(dialog).getMessage().toString());
        assertEquals(0, downloads().getRequestCount());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the main looper before the queue is counted.
        idle();
        assertEquals(1, downloads().getRequestCount());
    }

    @Test
    public void offlineOrEmptyUrlQueuesNothing() {
        start(video("mp4", "720p", 0, "", false));
        // With no network the tap does nothing visible: no dialog and no toast.
        network(null);
        activity.recyclerView.getChildAt(0).performClick();
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());
        // Lets the debounce clear so the second tap is handled.
        idle();
        network(ConnectivityManager.TYPE_WIFI);
        // On Wi-Fi the empty URL is rejected with the download_error toast instead of being
        // queued.
        activity.recyclerView.getChildAt(0).performClick();
        assertEquals(activity.getString(R.string.download_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, downloads().getRequestCount());
        assertEquals(View.GONE, activity.redTipImageView.getVisibility());
    }
}
