/*
 * Web view that loads an embedded player page and drives it with javascript: URLs.
 * PlayerEventClient intercepts the page's event links and starts play on apiready when autoPlay is
 * set. FullscreenChromeClient takes the page's fullscreen view and calls setupVideoLayout, which
 * lays it over the host window. exitFullscreen is the single way out, whether from Back, playback
 * completion or the page hiding the view, and it resets the shared state.
 */
package com.dailymotion.websdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.VideoView;

/**
 * Embedded video player. A video's fullscreen view is shown over the host activity until it ends
 * or Back is pressed.
 */
public class DMWebVideoView extends WebView {
  /** The fullscreen video, when it is a VideoView. */
  VideoView fullscreenVideo;
  /** Tells the page when fullscreen ends. */
  WebChromeClient.CustomViewCallback customViewCallback;
  /** True while fullscreen. */
  boolean fullscreen;
  /** Plays as soon as the player is ready. */
  boolean autoPlay;
  /**
   * Non-null only between setupVideoLayout and exitFullscreen; exitFullscreen uses it to find and
   * detach the overlay.
   */
  private FullscreenLayout fullscreenLayout;

  public DMWebVideoView(Context context) {
    this(context, null);
  }

  public DMWebVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // JavaScript must be on for both the player page and the javascript: commands sent by
    // callPlayerMethod.
    getSettings().setJavaScriptEnabled(true);
    setWebChromeClient(new FullscreenChromeClient(this));
    setWebViewClient(new PlayerEventClient(this));
  }

  public void setAutoPlay(boolean autoPlay) {
    this.autoPlay = autoPlay;
  }

  /** Loads the player; it reports its events as dmevent: links. */
  public void setVideoId(String videoId) {
    loadUrl("https://www.dailymotion.com/embed/video/" + videoId + "?api=location");
  }

  /** Sends a command such as "play" or "pause" to the player. */
  public void callPlayerMethod(String command) {
    // Runs in the loaded page, so it needs the page to define player; before the page is ready the
    // call has nothing to act on.
    loadUrl("javascript:player.api(\"" + command + "\")");
  }

  /** Shows the video in a black frame over the activity's whole window; it takes the keys. */
  public void setupVideoLayout(View video) {
    fullscreenLayout = new FullscreenLayout(this, getContext());
    fullscreenLayout.setBackgroundColor(Color.BLACK);
    fullscreenLayout.addView(video, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // The host context must be an Activity. Adding to the decor view covers the whole window, not
    // only this view's area.
    ViewGroup window = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
    window.addView(fullscreenLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // Taking focus routes key events to FullscreenLayout, which turns the release of Back into
    // exitFullscreen.
    fullscreenLayout.setFocusableInTouchMode(true);
    fullscreenLayout.requestFocus();
  }

  /** Leaves fullscreen. */
  public void exitFullscreen() {
    if (fullscreenLayout != null) {
      ((ViewGroup) fullscreenLayout.getParent()).removeView(fullscreenLayout);
      fullscreenLayout = null;
    }
    // Tells the page that fullscreen ended, so it can restore its own player.
    customViewCallback.onCustomViewHidden();
    fullscreen = false;
    fullscreenVideo = null;
  }
}
