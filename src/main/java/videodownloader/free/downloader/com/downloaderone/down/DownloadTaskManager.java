/*
 * Hands a video's link to the system DownloadManager through one shared instance; the system
 * service fetches the file, and nothing here tracks it afterwards.
 */
package videodownloader.free.downloader.com.downloaderone.down;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import vid.video.downloader.tube.video.downloader;

import videodownloader.free.downloader.com.downloaderone.model.VideoModel;

/**
 * Queues links with the system's DownloadManager, which does the download.
 */
public class DownloadTaskManager {
    private static final DownloadTaskManager instance = new DownloadTaskManager();

    public static DownloadTaskManager getInstance() {
        return instance;
    }

    public void addTask(VideoModel video) {
        // Uses the context stored by downloader.onCreate, so calls must come after the Application
        // has been created.
        DownloadManager manager = (DownloadManager) downloader.appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(new DownloadManager.Request(Uri.parse(video.downUrl)));
    }
}
