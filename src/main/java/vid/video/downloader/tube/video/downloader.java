package vid.video.downloader.tube.video;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application; keeps the application context for static helpers.
 */
public class downloader extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }
}
