package ir.jalnonia.hiholiday;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class MainWebViewClient extends WebViewClient {
  final ActivityMain activity;

  MainWebViewClient(ActivityMain activity){
    this.activity = activity;
  }

  /**
   * Loads every requested URL into this same WebView, and returns true so that the WebView does
   * not load it a second time.
   */
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    view.loadUrl(url);
    return true;
  }
}
