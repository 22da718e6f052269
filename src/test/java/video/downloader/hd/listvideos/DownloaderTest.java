/*
 * Robolectric tests for the downloader activity in this package. A splash screen hands off to it.
 * Its search fetches a JSON config and lists the progressive files as width x height, and a
 * confirmed choice is queued on DownloadManager into DownloadAll. Its download tab lists, plays
 * and refreshes saved files. The tests also cover the failure toast, a name that would leave
 * DownloadAll, and the exit dialog. Search results are awaited with TestHttp.waitFor, and posted
 * UI work is drained with idle().
 */
package video.downloader.hd.listvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import videos.hdmp4.newdownloader.R;
import videos.hdmp4.newdownloader.TestHttp;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    /**
     * Destination of queued downloads and the folder the download tab lists.
     */
    private final File downloadAll = new File(Environment.getExternalStorageDirectory(), "DownloadAll");

    private MainActivity start() {
        // MainActivity here means this package's class; the guide's MainActivity is named in full
        // where it is used.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashOpensDownloaderThenGuide() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // After two seconds the splash starts this downloader and stays open; after two more
        // seconds it starts the guide's MainActivity and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(com.ixvafen.vidguide.MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tabsShowTheirPages() {
        MainActivity activity = start();
        activity.tabLayout.getTabAt(2).select();
        idle();
        assertEquals(2, activity.viewPager.getCurrentItem());
        // Page 2 is a plain TextView holding the guide text.
        TextView guide = (TextView) activity.pagerAdapter.getItem(2).getView();
        assertTrue(guide.isShown());
        assertTrue(guide.getText().toString().contains("Paste it in the search field"));
    }

    @Test
    public void searchListsSizesAndConfirmedChoiceIsQueued() throws Exception {
        String video = TestHttp.serve("/v/clip.mp4", "video/mp4", new byte[10]);
        // Config in the shape the search reads: request.files.progressive, where each entry has
        // url, width and height. Both entries share one URL.
        String config = "{\"request\":{\"files\":{\"progressive\":[{\"url\":\"" + video + "\",\"width\":640,\"height\":360},"
                + "{\"url\":\"" + video + "\",\"width\":1280,\"height\":720}]}}}";
        MainActivity activity = start();
        activity.searchField.setText(TestHttp.serve("/config", "application/json", config.getBytes()));
        activity.findViewById(R.id.btn_search).performClick();
        ListView list = (ListView) activity.findViewById(R.id.qualities);
        TestHttp.waitFor(() -> list.getCount() == 2);
        // Each row shows width x height; row 1 is the 1280 x 720 entry.
        assertEquals("1280 x 720", list.getItemAtPosition(1));

        // Pressing download before any row is selected only shows a toast.
        activity.downloadButton.performClick();
        assertEquals("Please choose Video first.", ShadowToast.getTextOfLatestToast());

        list.performItemClick(null, 1, 1);
        activity.downloadButton.performClick();
        // With a row selected, download shows a confirmation dialog, and only its positive button
        // queues the request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertEquals(video, shadowOf(request).getUri().toString());
        // The saved name joins the URL's base name with the chosen size: clip plus 1280x720 gives
        // clip_1280x720.mp4.
        assertEquals(new File(downloadAll, "clip_1280x720.mp4"), new File(shadowOf(request).getDestination().getPath()));
    }

    @Test
    public void unreadableOrFailedSearchShowsNothingFound() throws Exception {
        // Two queries are tried: a page that is served but holds no config, and a path the server
        // does not serve. Both must end in the same toast.
        for (String query : new String[]{TestHttp.serve("/page", "text/html", "<html>".getBytes()), TestHttp.serve("/page", "text/html", "<html>".getBytes()).replace("page", "missing")}) {
            // Toasts are reset for each query so the second wait cannot pass on the first query's
            // toast.
            ShadowToast.reset();
            // The activity searches on start when the MyPref preferences hold query_req, so the
            // query is stored before start.
            RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString("query_req", query).commit();
            start();
            TestHttp.waitFor(() -> "Nothing found".equals(ShadowToast.getTextOfLatestToast()));
        }
    }


    @Test
    public void nameOutsideDownloadAllIsNotQueued() {
        MainActivity activity = start();
        // The name "../escape" would resolve outside DownloadAll, and nothing must be queued for
        // it.
        activity.downloadVideo("http://localhost/a.mp4", "../escape");
        assertEquals(0, shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void downloadTabListsPlaysAndRefreshes() throws Exception {
        downloadAll.mkdirs();
        File video = new File(downloadAll, "a.mp4");
        Files.write(video.toPath(), new byte[1]);
        MainActivity activity = start();
        VideoListFragment downloads = (VideoListFragment) activity.pagerAdapter.getItem(1);
        // Exactly one row, with the empty view hidden, because the folder holds one file.
        assertEquals(1, downloads.listView.getCount());
        assertEquals(View.GONE, downloads.emptyView.getVisibility());

        // Tapping a row opens the file with ACTION_VIEW and the video/mp4 type.
        downloads.listView.performItemClick(null, 0, 0);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/mp4", play.getType());
        assertEquals(Uri.fromFile(video), play.getData());

        video.delete();
        // Refresh shows a loading dialog while it rescans asynchronously, then dismisses the
        // dialog. Because the file was deleted, the empty view is then shown.
        downloads.refreshButton.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        TestHttp.waitFor(() -> downloads.emptyView.getVisibility() == View.VISIBLE);
        assertFalse(loading.isShowing());
        assertEquals("No video downloaded yet", downloads.emptyView.getText().toString());
    }

    @Test
    public void backAsksBeforeExit() {
        MainActivity activity = start();
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A back key on the dialog dismisses it without exiting.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());

        activity.onBackPressed();
        // The negative button keeps the activity open; the positive button below finishes it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
