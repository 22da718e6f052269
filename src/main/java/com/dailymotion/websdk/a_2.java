package com.dailymotion.websdk;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

/**
 * Chrome client for DMWebVideoView. A fullscreen video is moved into the host's own layout.
 */
class a_2 extends WebChromeClient {
  final DMWebVideoView a;

  a_2(DMWebVideoView dmWebVideoView) {
    this.a = dmWebVideoView;
  }

  @Override
  public View getVideoLoadingProgressView() {
    ProgressBar loadingView = new ProgressBar(this.a.getContext());
    loadingView.setIndeterminate(true);
    return loadingView;
  }

  @Override
  public void onHideCustomView() {
    this.a.a();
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
    ((Activity) this.a.getContext()).setVolumeControlStream(3);
    this.a.h = true;
    this.a.d = callback;
    if (view instanceof FrameLayout) {
      FrameLayout frameLayout = (FrameLayout) view;
      if (frameLayout.getFocusedChild() instanceof VideoView) {
        VideoView video = (VideoView) frameLayout.getFocusedChild();
        // A view can have only one parent, so the VideoView is detached before setupVideoLayout
        // places it.
        frameLayout.removeView(video);
        this.a.setupVideoLayout(video);
        this.a.c = video;
        this.a.c.setOnCompletionListener(new b_2(this));
        return;
      }
      // Views that are not a FrameLayout get no layout, but h and d are still set.
      this.a.setupVideoLayout(view);
    }
  }
}
