package com.dailymotion.websdk;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class c_2 extends WebViewClient {
  final DMWebVideoView a;

  c_2(DMWebVideoView dmWebVideoView) {
    this.a = dmWebVideoView;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView webView, String url) {
    boolean hadled = true;
    Uri uri = Uri.parse(url);
    // Every dmevent URL is consumed, so the WebView never loads it. Only the apiready event acts,
    // and it plays only when k is set.
    if (uri.getScheme().equals("dmevent")) {
      if (uri.getQueryParameter("event").equals("apiready")) {
        if (this.a.k) {
          this.a.a("play");
        }
        return true;
      }
    } else {
      hadled = super.shouldOverrideUrlLoading(webView, url);
    }
    return hadled;
  }
}
