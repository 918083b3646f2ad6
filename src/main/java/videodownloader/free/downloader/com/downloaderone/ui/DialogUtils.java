/*
 * Builds, without showing, a confirm dialog: the positive button runs the caller's listener, and
 * the cancel button has no listener, so it only closes the dialog.
 */
package videodownloader.free.downloader.com.downloaderone.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class DialogUtils {
    public static AlertDialog createDialog(Activity activity, String title, String message, String positiveText,
                                           DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, listener)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
