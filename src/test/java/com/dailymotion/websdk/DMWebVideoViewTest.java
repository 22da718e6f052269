/*
 * Robolectric tests for the embedded video WebView. One drives its WebChromeClient's custom-view
 * callback to check entering fullscreen and leaving it with the back key. The other drives its
 * WebViewClient with dmevent URLs to check that the apiready event starts playback only when
 * autoplay is on.
 */
package com.dailymotion.websdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DMWebVideoViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final DMWebVideoView player = new DMWebVideoView(activity);

    @Test
    public void fullscreenVideoLeavesOnBack() {
        activity.setContentView(player);
        FrameLayout custom = new FrameLayout(activity);
        VideoView video = new VideoView(activity);
        custom.addView(video);
        video.requestFocus();
        boolean[] hidden = {false};
        // The callback sets hidden[0] when the player leaves fullscreen. A one-element array is
        // used because a lambda can capture only effectively final locals.
        shadowOf(player).getWebChromeClient().onShowCustomView(custom, () -> hidden[0] = true);
        assertTrue(player.fullscreen);
        assertTrue(video.isShown());
        // Entering fullscreen reparents the custom view into a FullscreenLayout, so the video
        // becomes shown.
        assertTrue(video.getParent() instanceof FullscreenLayout);

        // Runs pending main-looper tasks before the back key is sent.
        shadowOf(Looper.getMainLooper()).idle();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(hidden[0]);
        assertFalse(player.fullscreen);
        assertNull(player.fullscreenVideo);
        assertFalse(video.isShown());
    }

    @Test
    public void apiReadyPlaysOnlyWithAutoplay() {
        player.setVideoId("x1");
        String embed = shadowOf(player).getLastLoadedUrl();
        assertTrue(embed.contains("/embed/video/x1?api=location"));
        // Without autoplay, the apiready event loads nothing new, so the last URL is still the
        // embed page.
        shadowOf(player).getWebViewClient().shouldOverrideUrlLoading(player, "dmevent://x?event=apiready");
        assertEquals(embed, shadowOf(player).getLastLoadedUrl());

        player.setAutoPlay(true);
        assertTrue(shadowOf(player).getWebViewClient().shouldOverrideUrlLoading(player, "dmevent://x?event=apiready"));
        // With autoplay on, the event URL is intercepted and a javascript play call is loaded in
        // its place.
        assertEquals("javascript:player.api(\"play\")", shadowOf(player).getLastLoadedUrl());
    }
}
