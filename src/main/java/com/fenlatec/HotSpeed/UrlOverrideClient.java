package com.fenlatec.HotSpeed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlOverrideClient extends WebViewClient
{
  final MoreGameActivity activity;

  public UrlOverrideClient(MoreGameActivity paramMoreGameActivity)
  {
    this.activity = paramMoreGameActivity;
  }

  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    switch (MoreGameActivity.classifyUrl(paramString))
    {
    default:
      return true;
    case 1:
      this.activity.loadUrlInBackground(paramWebView, paramString);
      return true;
    case 2:
      this.activity.openUrl(paramString);
      return true;
    case 0:
    }
    return false;
  }
}
