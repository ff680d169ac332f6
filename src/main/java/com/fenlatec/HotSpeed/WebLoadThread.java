package com.fenlatec.HotSpeed;

import android.webkit.WebView;

final class WebLoadThread extends Thread
{
  final MoreGameActivity activity;
  private final WebView webView;
  private final String url;

  WebLoadThread(MoreGameActivity paramMoreGameActivity, WebView paramWebView, String paramString)
  {
    this.activity = paramMoreGameActivity;
    this.webView = paramWebView;
    this.url = paramString;
  }

  public final void run()
  {
    try
    {
      this.webView.loadUrl(this.url);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
