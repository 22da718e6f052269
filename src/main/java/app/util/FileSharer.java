/*
 * Sends one file, or every plain file of a folder, through the system share chooser as file URIs.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

public class FileSharer {
    public static void shareFile(String path, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(FileOpener.typeOf(path));
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        activity.startActivity(Intent.createChooser(intent, "Share video"));
    }

    /**
     * Shares every file of the folder at once.
     */
    public static void shareFolder(String path, Activity activity) {
        ArrayList<Uri> uris = new ArrayList<>();
        // listFiles gives null when the path is not a readable directory; then an empty list is
        // still shared. Subdirectories are skipped.
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) uris.add(Uri.fromFile(file));
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // The files may differ in type, so any type is declared.
        intent.setType("*/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        activity.startActivity(Intent.createChooser(intent, "Share videos"));
    }
}
