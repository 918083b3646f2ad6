/*
 * Reads and writes ints in the private "config" file; missing keys give defValue.
 */
package videodownloader.free.downloader.com.downloaderone.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file.
 */
public class PrefsUtils {
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply updates memory at once and writes to disk in the background, so a following getInt
        // already sees the value.
        getPrefs(context).edit().putInt(key, value).apply();
    }
}
