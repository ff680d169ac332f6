/*
 * Calls loadUrl on the given WebView with the stored URL on its own thread, logging any exception
 * instead of letting it end the thread.
 */
package com.fenlatec.HotSpeed;

import android.webkit.WebView;

final class WebLoadThread extends Thread
{
  final MoreGameActivity activity;
  private final WebView webView;
  private final String url;

  WebLoadThread(MoreGameActivity activity, WebView webView, String url)
  {
    this.activity = activity;
    this.webView = webView;
    this.url = url;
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
