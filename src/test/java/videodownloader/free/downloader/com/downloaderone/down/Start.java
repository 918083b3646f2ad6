/*
 * Parses the links property into VideoModels, flags the largest, opens ParseUrlActivity with them
 * under Robolectric and prints one line per laid-out row with its format, size or quality, and new
 * or star marks.
 */
package videodownloader.free.downloader.com.downloaderone.down;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import videodownloader.free.downloader.com.downloaderone.R;
import videodownloader.free.downloader.com.downloaderone.model.VideoModel;

/**
 * The app's start here, not a test (run only by name, see README): opens ParseUrlActivity under
 * Robolectric on -Dlinks ("ext quality size url", ';' between links; the largest is the biggest)
 * and prints its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        ArrayList<VideoModel> videos = new ArrayList<>();
        VideoModel biggest = null;
        // Needs -Dlinks set; each piece between ';' is one link.
        for (String link : System.getProperty("links").split(";")) {
            String[] part = link.trim().split(" +", 4);
            VideoModel video = new VideoModel();
            video.ext = part[0];
            video.quality = part[1];
            // Size must parse as a long, else NumberFormatException ends the run.
            video.size = Long.parseLong(part[2]);
            // Three parts leave the URL empty; fewer than three throw on the missing index.
            video.downUrl = part.length > 3 ? part[3] : "";
            videos.add(video);
            // Strict > keeps the first on ties: sizes 100, 200, 200 mark the second.
            biggest = biggest == null || video.size > biggest.size ? video : biggest;
        }
        biggest.bigest = true;
        ParseUrlActivity activity = Robolectric.buildActivity(ParseUrlActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), ParseUrlActivity.class).putExtra("videos", videos)).setup().get();
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            View row = activity.recyclerView.getChildAt(i);
            // Example output: row 0: MP4 | 1.5KB | new.
            System.out.println("row " + i + ": " + ((TextView) row.findViewById(R.id.down_format)).getText()
                    + " | " + ((TextView) row.findViewById(R.id.down_quality)).getText()
                    + (row.findViewById(R.id.imageview_ne).getVisibility() == View.VISIBLE ? " | new" : "")
                    + (row.findViewById(R.id.imageview_star).getVisibility() == View.VISIBLE ? " | star" : ""));
        }
    }
}
