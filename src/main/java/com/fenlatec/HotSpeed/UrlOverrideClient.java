/*
 * Routes WebView navigation by MoreGameActivity.classifyUrl. Value 1 loads the URL through
 * loadUrlInBackground, 2 hands it to openUrl, 0 lets the WebView load it, and any other value
 * blocks it.
 */
package com.fenlatec.HotSpeed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlOverrideClient extends WebViewClient
{
  final MoreGameActivity activity;

  public UrlOverrideClient(MoreGameActivity activity)
  {
    this.activity = activity;
  }

  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    switch (MoreGameActivity.classifyUrl(url))
    {
    default:
      return true;
    case 1:
      this.activity.loadUrlInBackground(view, url);
      return true;
    case 2:
      this.activity.openUrl(url);
      return true;
    // Case 0 reaches the return false below, which lets the WebView load the page itself.
    case 0:
    }
    return false;
  }
}
