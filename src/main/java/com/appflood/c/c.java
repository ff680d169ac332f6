/*
 * Holds one shared instance that records whether the SDK has been set up and an optional event
 * delegate. The synchronized a(Context, String, String, int) stores the app id, key and ad type,
 * builds the timer, handler, request service, cache and device id, registers a broadcast receiver
 * and then sets the flag; b() takes these down again and clears the flag. Click handling checks
 * the flag first, and the delegate callbacks catch every Throwable, so a failing listener does not
 * reach the caller.
 */
package com.appflood.c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;

import com.appflood.AppFlood;
import com.appflood.d.f;
import com.appflood.d.g;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public final class c
{
  /**
   * Created on the first call to a() and kept in this static field from then on.
   */
  private static c c_3;
  /**
   * Receives click and close events from a(boolean, JSONObject); b() sets it back to null.
   */
  public AppFlood.AFEventDelegate a_4 = null;
  /**
   * Set true at the end of setup, even when setup threw, and reset by b(); click handling only
   * logs a message until it is true.
   */
  public boolean b_3 = false;

  private c()
  {
  }

  public static c a()
  {
    if (c_3 == null)
      c_3 = new c();
    return c_3;
  }

  static void access$2100(AppFlood.AFRequestDelegate delegate)
  {
    // Each entry of b.u gets its own request, and its callback receives the index, the total count
    // and a counter created fresh for that request.
    int length = b.u.length;
    for (int i = 0; i < b.u.length; i++)
    {
      AtomicInteger counter = new AtomicInteger();
      new com.appflood.b.b(b.u[i]).a(new c$10(i, length, counter, delegate)).f();
    }
  }

  static void access$2200(AppFlood.AFRequestDelegate delegate, boolean success, int point)
  {
    try
    {
      // Any failure while building the result or inside the delegate's onFinish is swallowed, so
      // callers never see it.
      delegate.onFinish(f.a("success", Boolean.valueOf(success)).put("point", point));
    }
    catch (Throwable ignored)
    {
    }
  }

  public static void a(AppFlood.AFRequestDelegate delegate, boolean success, JSONArray data)
  {
    try
    {
      // Follows the same pattern as the point reports, but the payload goes under "data" as a JSON
      // array.
      delegate.onFinish(f.a("success", Boolean.valueOf(success)).put("data", data));
      return;
    }
    catch (Throwable ignored)
    {
    }
  }

  static void access$2300(AppFlood.AFRequestDelegate delegate, boolean success, int point)
  {
    try
    {
      delegate.onFinish(f.a("success", Boolean.valueOf(success)).put("point", point));
    }
    catch (Throwable ignored)
    {
    }
  }

  public final void a(Activity activity, String requestUrl, String targetUrl)
  {
    if (!(this.b_3))
    {
      f.c("AppFlood not initialized");
    }
    else
    {
      if ((requestUrl == null) || (targetUrl == null))
        return;
      try
      {
        com.appflood.b.b request = new com.appflood.b.b(requestUrl, null);
        // request.e() runs on requestUrl before any navigation, and its result does not change
        // which URL is opened.
        request.e();
        String url = targetUrl;
        if (!(targetUrl.contains("://")))
          url = g.b(targetUrl, null).toString();
        // Any failure, including no app able to handle the VIEW intent, is logged rather than
        // thrown.
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        return;
      }
      catch (Throwable t)
      {
        f.b(t, "error in handleClick");
      }
    }
  }

  public final synchronized void a(Context context, String appId, String appKey, int adType)
  {
    // Calls after setup are ignored, so the first app id, key and ad type stay in place until b()
    // runs.
    if (!(this.b_3))
    {
      b.s = adType;
      b.q = appId;
      b.r = appKey;
      f.d("Papaya AppFlood SDK init version V1.41");
      try
      {
        com.appflood.d.c.a(context);
        d.g = context;
        d.c = new Timer("appflood timer");
        d.b = new Handler();
        // A weak reference, so holding it does not keep the calling thread reachable.
        d.d_2 = new WeakReference<>(Thread.currentThread());
        d.e = new com.appflood.b.a();
        d.f_2 = new com.appflood.a.a("ppy_cross", context);
        byte[] cachedId = com.appflood.d.a.a(d.f_2.a("ppyid"));
        // Only a cached value of exactly 32 bytes is turned into an id.
        if ((cachedId != null) && (cachedId.length == 32))
          d.a = f.a(cachedId, null);
        // a missing or malformed cached id is replaced by a newly generated one
        if ((d.a == null) || (d.a.length() != 32) || (d.a.charAt(0) < '0') || (d.a.charAt(0) > 'z'))
        {
          // For example, a stored id that starts with '~' is above 'z', so a new one is made and
          // written back under "ppyid".
          d.a = f.b();
          if (!(d.f_2.a("ppyid", f.b(d.a))))
            f.c("Can't write cache initially!");
        }
        if (context == null)
        {
          f.c("context ctx is null");
        }
        else
        {
          d.h = new e();
          IntentFilter filter = new IntentFilter("com.papayamobile.ACTION_RETURN_VIRTUAL_ID");
          context.registerReceiver(d.h, filter);
        }
        b.a(new d$1());
      }
      catch (Throwable t)
      {
        f.a(t, "initialize failed");
      }
      // Set even when setup threw, so later calls will not try setup again.
      this.b_3 = true;
    }
  }

  public final void a(final boolean clicked, final JSONObject data)
  {
    if (this.a_4 != null)
    {
      final c instance = this;
      // The delegate is called from a TimerTask handed to d.a, not on the caller's thread. a_4 is
      // read again when the task runs, so if b() runs first the call fails inside the catch and
      // nothing is delivered.
      d.a(new TimerTask()
      {
        @Override
        public final void run()
        {
          try
          {
            if (clicked)
              instance.a_4.onClick(data);
            else
              instance.a_4.onClose(data);
          }
          catch (Throwable ignored)
          {
          }
        }
      }, 0L);
    }
  }

  public final synchronized void b()
  {
    if (!(this.b_3))
      return;
    this.a_4 = null;
    Context context = d.g;
    if (context == null)
    {
      f.c("context ctx is null");
    }
    else if (d.h != null)
    {
      context.unregisterReceiver(d.h);
      d.h = null;
    }
    d.g = null;
    if (d.e != null)
    {
      com.appflood.b.a service = d.e;
      // Under the service lock, a(null) is called on each queued request and its errors are
      // ignored, then the list is emptied.
      synchronized (service)
      {
        for (com.appflood.b.b request : service.a)
        {
          try
          {
            request.a(null);
          }
          catch (Throwable ignored)
          {
          }
        }
        service.a.clear();
      }
      try
      {
        if (service.b != null)
          service.b.shutdownNow();
        service.b = null;
      }
      catch (Throwable t)
      {
        f.b(t, "failed to shutdown the httpservice");
      }
      d.e = null;
    }
    if (d.c != null)
    {
      d.c.cancel();
      d.c = null;
    }
    d.b = null;
    // Clearing the flag last lets a later a(Context, ...) call run setup again.
    this.b_3 = false;
  }
}
