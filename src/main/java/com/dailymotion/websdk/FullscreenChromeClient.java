/*
 * Handles the page's fullscreen requests for DMWebVideoView. onShowCustomView records the callback
 * and the fullscreen flag on the view, then hands the page's view, or the VideoView inside it, to
 * setupVideoLayout. A VideoView also gets a completion listener. Hiding, Back and completion all
 * end in DMWebVideoView.exitFullscreen.
 */
package com.dailymotion.websdk;

import android.app.Activity;
import android.media.AudioManager;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

/**
 * Chrome client for DMWebVideoView. A fullscreen video is moved into the host's own layout.
 */
class FullscreenChromeClient extends WebChromeClient {
  final DMWebVideoView videoView;

  FullscreenChromeClient(DMWebVideoView dmWebVideoView) {
    this.videoView = dmWebVideoView;
  }

  @Override
  public View getVideoLoadingProgressView() {
    // The spinner is indeterminate because no loading progress is known.
    ProgressBar loadingView = new ProgressBar(this.videoView.getContext());
    loadingView.setIndeterminate(true);
    return loadingView;
  }

  @Override
  public void onHideCustomView() {
    // Uses the same exit path as Back and completion, so the overlay is removed and the callback
    // is run.
    this.videoView.exitFullscreen();
  }

  @Override
  public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
    // The requested orientation is ignored, so both overloads share one path.
    onShowCustomView(view, callback);
  }

  @Override
  public void onShowCustomView(View view, CustomViewCallback callback) {
    // Volume keys are bound to AudioManager.STREAM_MUSIC. The cast assumes the view's context is
    // an Activity.
    super.onShowCustomView(view, callback);
    ((Activity) this.videoView.getContext()).setVolumeControlStream(AudioManager.STREAM_MUSIC);
    this.videoView.fullscreen = true;
    this.videoView.customViewCallback = callback;
    if (view instanceof FrameLayout) {
      FrameLayout frameLayout = (FrameLayout) view;
      if (frameLayout.getFocusedChild() instanceof VideoView) {
        VideoView video = (VideoView) frameLayout.getFocusedChild();
        // A view can have only one parent, so the VideoView is detached before setupVideoLayout
        // places it.
        frameLayout.removeView(video);
        this.videoView.setupVideoLayout(video);
        // Only the VideoView case records fullscreenVideo and gets a completion listener, so a
        // plain FrameLayout stays until Back or onHideCustomView.
        this.videoView.fullscreenVideo = video;
        this.videoView.fullscreenVideo.setOnCompletionListener(new VideoCompletionListener(this));
        return;
      }
      // Views that are not a FrameLayout get no layout, but the fullscreen flag and callback are
      // still set.
      this.videoView.setupVideoLayout(view);
    }
  }
}
