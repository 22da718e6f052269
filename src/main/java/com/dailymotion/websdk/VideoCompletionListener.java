/*
 * Ends fullscreen when the fullscreen VideoView finishes playing.
 */
package com.dailymotion.websdk;

import android.media.MediaPlayer;

/**
 * Makes the same DMWebVideoView call as onHideCustomView when playback completes.
 */
class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
  final FullscreenChromeClient chromeClient;

  VideoCompletionListener(FullscreenChromeClient chromeClient) {
    this.chromeClient = chromeClient;
  }

  @Override
  public void onCompletion(MediaPlayer player) {
    // Reaches the view through the chrome client, so the overlay goes and the page's callback
    // runs.
    this.chromeClient.videoView.exitFullscreen();
  }
}
