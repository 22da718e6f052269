/*
 * Robolectric tests for the per-quality download panel. Each test builds a panel fragment from one
 * quality name and URL, serves a file from the local TestHttp server, clicks the quality button
 * and waits for the status text. They check the storage permission gate, the bytes saved under
 * DownloadAll, naming on a name collision and the 404 failure message. They also check the open,
 * share, share-folder and delete buttons on a finished file. The download completes
 * asynchronously, so results are awaited with TestHttp.waitFor rather than asserted right after
 * the click.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvafen.vidguide.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import videos.hdmp4.newdownloader.R;
import videos.hdmp4.newdownloader.TestHttp;

@RunWith(RobolectricTestRunner.class)
public class VideoDownloadFragmentTest {
    /**
     * A fresh activity is built for each test, because JUnit creates a new instance per test
     * method; panels are added to its content view.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Folder the panel saves into; tests read files back from it as the quality name plus .mp4.
     */
    private final File downloadAll = new File(Environment.getExternalStorageDirectory(), "DownloadAll");

    /** The panel as the search screen adds it, for one quality. */
    private View panel(String quality, String url) {
        // The "names" and "urls" lists are parallel. With one entry only first_video is usable,
        // which the first test confirms by seeing second_video GONE.
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("names", new ArrayList<>(List.of(quality)));
        arguments.putStringArrayList("urls", new ArrayList<>(List.of(url)));
        VideoDownloadFragment panel = new VideoDownloadFragment();
        panel.setArguments(arguments);
        // commitNow attaches the fragment synchronously, so getView is non-null when the method
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        return panel.getView();
    }

    private String status(View panel) {
        return ((TextView) panel.findViewById(R.id.status_text)).getText().toString();
    }

    @Test
    public void qualityDownloadsAfterPermissionWithoutOverwriting() throws Exception {
        // A Random seeded with 1 gives the same 3000 bytes on every run, so the byte comparison
        // catches truncation or reordering.
        byte[] video = new byte[3000];
        new Random(1).nextBytes(video);
        View panel = panel("360", TestHttp.serve("/clip.mp4", "video/mp4", video));
        assertEquals(View.GONE, panel.findViewById(R.id.second_video).getVisibility());

        panel.findViewById(R.id.first_video).performClick();
        // Without the permission, the click asks for storage access with request code 112 instead
        // of downloading.
        assertEquals(112, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Feeding back a denial must show a dialog mentioning storage and leave no file behind.
        activity.onRequestPermissionsResult(112, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("storage"));
        assertFalse(new File(downloadAll, "360.mp4").exists());

        // Once the permission is granted, the same click skips the request and starts the
        // download.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        panel.findViewById(R.id.first_video).performClick();
        TestHttp.waitFor(() -> status(panel).equals("Download Completed!"));
        // At completion the progress bar reads 100 and the progress container stays visible.
        assertEquals(100, ((ProgressBar) panel.findViewById(R.id.progress_bar)).getProgress());
        assertTrue(panel.findViewById(R.id.progress_container).isShown());
        assertArrayEquals(video, Files.readAllBytes(new File(downloadAll, "360.mp4").toPath()));

        // A second download of the same quality must not overwrite 360.mp4. The panel saves it as
        // 360(1).mp4, so both files hold the same bytes.
        panel.findViewById(R.id.first_video).performClick();
        TestHttp.waitFor(() -> status(panel).equals("Download Completed!"));
        assertArrayEquals(video, Files.readAllBytes(new File(downloadAll, "360(1).mp4").toPath()));
    }

    @Test
    public void failedDownloadSaysSo() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Replacing "clip" with "gone" points the URL at a path the server does not serve. The
        // download gets HTTP 404 and the status text reports it.
        View panel = panel("720", TestHttp.serve("/clip.mp4", "video/mp4", new byte[1]).replace("clip", "gone"));
        panel.findViewById(R.id.first_video).performClick();
        TestHttp.waitFor(() -> status(panel).contains("Failed: ErrorCode 404"));
    }

    @Test
    public void doneFileOpensSharesAndDeletes() throws Exception {
        // Robolectric's MimeTypeMap starts empty; registering mp4 lets the open intent carry
        // video/mp4.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View panel = panel("480", TestHttp.serve("/clip.mp4", "video/mp4", new byte[10]));
        panel.findViewById(R.id.first_video).performClick();
        TestHttp.waitFor(() -> status(panel).equals("Download Completed!"));
        Uri file = Uri.fromFile(new File(downloadAll, "480.mp4"));

        panel.findViewById(R.id.open_file).performClick();
        // Open starts ACTION_VIEW on a file URI of the saved file, with its MIME type.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(file, open.getData());
        assertEquals("video/mp4", open.getType());

        panel.findViewById(R.id.share_file).performClick();
        // The share buttons start a chooser, so the real intent is read from its EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(file, share.getParcelableExtra(Intent.EXTRA_STREAM));

        panel.findViewById(R.id.share_folder).performClick();
        Intent shareAll = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, shareAll.getAction());
        // Share-folder sends the folder's files with ACTION_SEND_MULTIPLE; only membership of this
        // file is checked, not the full list.
        assertTrue(shareAll.getParcelableArrayListExtra(Intent.EXTRA_STREAM).contains(file));

        // Delete removes the file at once and confirms with a toast.
        panel.findViewById(R.id.delete_file).performClick();
        assertFalse(new File(downloadAll, "480.mp4").exists());
        assertEquals("File has been deleted!", ShadowToast.getTextOfLatestToast());
    }
}
