/*
 * Intercepts the player page's link loads in DMWebVideoView, handling dmevent links itself and
 * leaving other URLs to WebViewClient.
 */
package com.dailymotion.websdk;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PlayerEventClient extends WebViewClient {
  final DMWebVideoView videoView;

  PlayerEventClient(DMWebVideoView dmWebVideoView) {
    this.videoView = dmWebVideoView;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView webView, String url) {
    boolean handled = true;
    Uri uri = Uri.parse(url);
    // Every dmevent URL is consumed, so the WebView never loads it. Only the apiready event acts,
    // and it plays only when autoplay is set.
    if (uri.getScheme().equals("dmevent")) {
      if (uri.getQueryParameter("event").equals("apiready")) {
        if (this.videoView.autoPlay) {
          this.videoView.callPlayerMethod("play");
        }
        return true;
      }
    } else {
      // Other schemes get the default decision, so ordinary navigation proceeds in the web view.
      handled = super.shouldOverrideUrlLoading(webView, url);
    }
    return handled;
  }
}
