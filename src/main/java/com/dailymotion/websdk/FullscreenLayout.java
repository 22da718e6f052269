/*
 * Overlay that DMWebVideoView lays over the window in fullscreen. setupVideoLayout gives it focus,
 * so keys reach it first, and releasing Back calls exitFullscreen, which removes this layout.
 */
package com.dailymotion.websdk;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

class FullscreenLayout extends FrameLayout {
  final DMWebVideoView videoView;

  FullscreenLayout(DMWebVideoView dmWebVideoView, Context context) {
    super(context);
    this.videoView = dmWebVideoView;
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent keyEvent) {
    // Only the release of the Back key (KEYCODE_BACK, ACTION_UP) is consumed. All other events use
    // normal dispatch.
    if (keyEvent.getKeyCode() != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
      return super.dispatchKeyEvent(keyEvent);
    }
    this.videoView.exitFullscreen();
    return true;
  }
}
