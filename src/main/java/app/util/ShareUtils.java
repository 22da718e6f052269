/*
 * Sends plain text through the system chooser, so the user picks the receiving app each time.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;

public class ShareUtils {
    public static void share(String text, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
