/*
 * Robolectric tests for the guide activity's tabs. The search page fetches a pasted or typed link
 * from the local TestHttp server, reads the og:image, the og:description and a quality map inside
 * a config script, and fills in the result buttons. The videos page lists DownloadAll newest
 * first. Further tests cover the interstitial counter on tab switches, the share chooser and the
 * exit on a second back press. Page fragments are found by the tag FragmentPagerAdapter gives
 * them, so the pager must have created a page before it is looked up.
 */
package com.ixvafen.vidguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import videos.hdmp4.newdownloader.R;
import videos.hdmp4.newdownloader.TestHttp;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    /**
     * The same folder the videos tab lists.
     */
    private final File downloadAll = new File(Environment.getExternalStorageDirectory(), "DownloadAll");
    /**
     * Built fresh for every test method, since JUnit makes a new instance per test.
     */
    private MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Fragment page(int position) {
        // FragmentPagerAdapter tags pages "android:switcher:<pager id>:<position>"; the lookup
        // returns null until the page is instantiated.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    private void clickTab(int position) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(position).select();
    }

    private static String servePage(String path, boolean withQualities) throws Exception {
        // The launcher icon is served as a real PNG so the search page has an image it can decode
        // and show.
        String image = TestHttp.serve("/image.png", "image/png", Files.readAllBytes(Paths.get("src/main/res/drawable/ic_launcher.png")));
        // Quality map in the shape the search page reads: an "auto" HLS entry plus mp4 entries
        // 240, 380, 480 and 720. The test expects first_video to show 240 and third_video 480, so
        // the auto entry gets no button ahead of them.
        String qualities = "\"qualities\":{\"auto\":[{\"type\":\"application/x-mpegURL\",\"url\":\"http://localhost/a.m3u8\"}],"
                + "\"240\":[{\"type\":\"video/mp4\",\"url\":\"http://localhost/240.mp4\"}],\"380\":[{\"type\":\"video/mp4\",\"url\":\"http://localhost/380.mp4\"}],"
                + "\"480\":[{\"type\":\"video/mp4\",\"url\":\"http://localhost/480.mp4\"}],\"720\":[{\"type\":\"video/mp4\",\"url\":\"http://localhost/720.mp4\"}]}";
        // When withQualities is false, metadata stays empty; this is the case the search reports
        // as nothing found.
        String html = "<html><head><meta property=\"og:image\" content=\"" + image + "\">"
                + "<meta property=\"og:description\" content=\"A test clip\"></head>"
                + "<script>var config = {\"metadata\":{" + (withQualities ? qualities : "") + "}};</script></html>";
        return TestHttp.serve(path, "text/html", html.getBytes());
    }

    private String rowText(int index) {
        // Rows are TextViews in the rows container of the videos page, in display order.
        return ((TextView) ((ViewGroup) page(1).getView().findViewById(R.id.rows)).getChildAt(index)).getText().toString();
    }

    @Test
    public void videosTabListsNewestFirstAndCountsInterstitials() throws Exception {
        downloadAll.mkdirs();
        Files.write(new File(downloadAll, "old.mp4").toPath(), new byte[1]);
        Files.write(new File(downloadAll, "new.mp4").toPath(), new byte[1]);
        // The timestamps are set explicitly so the order depends on modification time, not on
        // write order or name.
        new File(downloadAll, "old.mp4").setLastModified(1_000_000_000_000L);
        new File(downloadAll, "new.mp4").setLastModified(1_700_000_000_000L);
        clickTab(1);
        assertTrue(page(1).getView().isShown());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        assertEquals("new.mp4", rowText(0));
        assertEquals("old.mp4", rowText(1));
        // The first visit to the videos tab leaves the counter at 1, and two more round trips
        // bring it to 0. Any change to the interstitial rule must keep this sequence.
        assertEquals(1, activity.interstitialCounter);
        clickTab(0);
        clickTab(1);
        clickTab(0);
        clickTab(1);
        assertEquals(0, activity.interstitialCounter);
    }

    @Test
    public void videosTabSaysWhenEmpty() {
        clickTab(1);
        // An empty folder still yields one row, which holds the placeholder text.
        assertEquals(1, ((ViewGroup) page(1).getView().findViewById(R.id.rows)).getChildCount());
        assertEquals("No video downloaded yet", rowText(0));
    }

    @Test
    public void comparatorPutsNewestFirst() throws Exception {
        File older = File.createTempFile("older", ".mp4");
        File newer = File.createTempFile("newer", ".mp4");
        older.setLastModified(1_000_000_000_000L);
        newer.setLastModified(1_700_000_000_000L);
        // A negative result for newer versus older means sorting with this comparator puts the
        // newest first.
        assertTrue(new FileAgeComparator().compare(newer, older) < 0);
        assertTrue(new FileAgeComparator().compare(older, newer) > 0);
    }

    @Test
    public void pasteShowsPageResultsOnceASecond() throws Exception {
        String url = servePage("/paste", true);
        SearchFragment search = (SearchFragment) page(0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds text around the link, and paste must extract just the URL.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "watch " + url + " now"));
        // Advances the main-looper clock two seconds before the first paste, so that paste falls
        // outside the once-a-second window the second paste tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        search.getView().findViewById(R.id.paste).performClick();
        assertEquals(url, search.urlInput.getText().toString());
        // Results arrive asynchronously; the quality buttons exist only once the page has been
        // parsed.
        TestHttp.waitFor(() -> search.getView().findViewById(R.id.first_video) != null);
        View view = search.getView();
        assertTrue(view.findViewById(R.id.results).isShown());
        assertEquals("A test clip", ((TextView) view.findViewById(R.id.description)).getText().toString());
        assertEquals("240", ((Button) view.findViewById(R.id.first_video)).getText().toString());
        assertEquals("480", ((Button) view.findViewById(R.id.third_video)).getText().toString());
        // The image arrives through a separate fetch, so it is awaited on its own.
        TestHttp.waitFor(() -> ((ImageView) view.findViewById(R.id.image)).getDrawable() != null);

        // A second paste 300 ms later must not fetch the page again: the server counts exactly one
        // hit on /paste.
        search.getView().findViewById(R.id.paste).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, (int) TestHttp.hits.get("/paste"));

        // With the clipboard empty, paste shows a toast instead of searching.
        clipboard.clearPrimaryClip();
        search.getView().findViewById(R.id.paste).performClick();
        assertEquals("Empty clipboard!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typedLinkSearchesOnActionKeyAndClearEmptiesResults() throws Exception {
        SearchFragment search = (SearchFragment) page(0);
        search.urlInput.setText(servePage("/typed", true));
        // IME_ACTION_GO on the field triggers the same search as a paste.
        search.urlInput.onEditorAction(EditorInfo.IME_ACTION_GO);
        TestHttp.waitFor(() -> search.getView().findViewById(R.id.first_video) != null);

        // Clear hides the results, empties the description and removes the quality buttons from
        // the view tree.
        search.getView().findViewById(R.id.clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(search.getView().findViewById(R.id.results).isShown());
        assertEquals("", ((TextView) search.getView().findViewById(R.id.description)).getText().toString());
        assertEquals(null, search.getView().findViewById(R.id.first_video));
    }

    @Test
    public void pageWithoutQualitiesOrUnreachableLinkSaySo() throws Exception {
        SearchFragment search = (SearchFragment) page(0);
        search.urlInput.setText(servePage("/plain", false));
        search.searchUrl(search.urlInput);
        // A page without a quality map gives this toast and keeps the results hidden.
        TestHttp.waitFor(() -> "Nothing Found ...".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(search.getView().findViewById(R.id.results).isShown());

        // Swapping the path for one the server does not serve gives the connection-failure toast
        // instead.
        search.urlInput.setText(search.urlInput.getText().toString().replace("plain", "missing"));
        search.searchUrl(search.urlInput);
        TestHttp.waitFor(() -> "Conexion Faild!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shareButtonSharesStoreLink() {
        page(0).getView().findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text holds the store details link for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=videos.hdmp4.newdownloader"));
    }

    @Test
    public void backTwiceExits() {
        // The first back press only warns, and the activity stays open.
        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // After three seconds the first press has expired, so the next press only warns again and
        // the one right after it finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
