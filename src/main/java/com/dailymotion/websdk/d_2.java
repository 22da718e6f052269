package com.dailymotion.websdk;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

class d_2 extends FrameLayout {
  final DMWebVideoView a;

  d_2(DMWebVideoView dmWebVideoView, Context context) {
    super(context);
    this.a = dmWebVideoView;
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent keyEvent) {
    // Only the release of the Back key (KEYCODE_BACK, ACTION_UP) is consumed. All other events use
    // normal dispatch.
    if (keyEvent.getKeyCode() != 4 || keyEvent.getAction() != 1) {
      return super.dispatchKeyEvent(keyEvent);
    }
    this.a.a();
    return true;
  }
}
