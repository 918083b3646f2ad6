/*
 * Writes debug log lines under the AppLogger tag, appending values space-joined.
 */
package com.app.logging;

import android.text.TextUtils;
import android.util.Log;

public class AppLogger {
    public static void log(String message, Object... values) {
        Log.d("AppLogger", message + TextUtils.join(" ", values));
    }
}
