/*
 * Opens a file in an app chosen by the system for the MIME type of its extension; FileSharer
 * reuses typeOf.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

public class FileOpener {
    /**
     * Opens the file in an app that views its type.
     */
    public static void openFile(String path, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), typeOf(path));
        activity.startActivity(intent);
    }

    /**
     * The MIME type of the file's extension, or any type when it is unknown.
     */
    static String typeOf(String path) {
        // A path with no dot gives lastIndexOf -1, so the whole lowercased path is looked up as
        // the extension. Lowercasing lets ".MP4" match "mp4".
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(path.lastIndexOf('.') + 1).toLowerCase());
        return type == null ? "*/*" : type;
    }
}
