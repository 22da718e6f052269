package com.dailymotion.websdk;

import android.media.MediaPlayer;

/**
 * Makes the same DMWebVideoView call as onHideCustomView when playback completes.
 */
class b_2 implements MediaPlayer.OnCompletionListener {
  final a_2 a;

  b_2(a_2 chromeClient) {
    this.a = chromeClient;
  }

  @Override
  public void onCompletion(MediaPlayer player) {
    this.a.a.a();
  }
}
