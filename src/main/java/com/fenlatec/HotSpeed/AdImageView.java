/*
 * Shows the downloaded ad picture as a full-screen view, stretched to the display, and turns taps
 * into close or link actions. The constructor loads the picture from the cache directory or the
 * app's files. It reports an inflow when the picture loads and finishes the host when it doesn't.
 * Touches are mapped back to 320x480 units and tested against HomeAdManager's close and link
 * bounds. Closing always goes through FinishTask on the UI thread, and a Timer can trigger it
 * after delayMs.
 */
package com.fenlatec.HotSpeed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

public final class AdImageView extends View
{
  final HomeAdsActivity activity;
  final Timer timer = new Timer();
  private Bitmap bitmap;
  private TimerTask closeTask;
  public float scaleX;
  public float scaleY;

  public AdImageView(HomeAdsActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    DisplayMetrics metrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    // Scale relative to the 320x480 layout the bounds are given in
    this.scaleX = (metrics.widthPixels / 320.0F);
    this.scaleY = (metrics.heightPixels / 480.0F);
    Bitmap picture;
    if (HomeAdManager.cacheDir != null)
      picture = BitmapFactory.decodeFile(HomeAdManager.cacheDir + "/" + HomeAdManager.picName);
    else
      picture = BitmapFactory.decodeFile(context.getFilesDir().getAbsolutePath() + "/" + HomeAdManager.picName);
    if (picture != null)
    {
      HomeAdManager.reportInflow();
      // The bitmap is stretched to the exact screen size, so scaleX and scaleY map touches onto
      // the picture as well as onto the 320x480 bounds.
      this.bitmap = Bitmap.createScaledBitmap(picture, metrics.widthPixels, metrics.heightPixels, true);
    }
    else
    {
      // When the file can't be decoded, savePicName is called and the host is finished at once.
      HomeAdManager.savePicName();
      closeAd();
    }
  }

  /**
   * Tests whether the closed ranges [min, max] and [from, to] share a point: (10, 20, 18, 50) is
   * true, (10, 20, 21, 50) is false.
   */
  private static boolean overlaps(int min, int max, int from, int to)
  {
    return (min <= to) && (max >= from);
  }

  public final void scheduleAutoClose()
  {
    this.closeTask = new AutoCloseTask(this);
    this.timer.schedule(this.closeTask, HomeAdManager.delayMs);
  }

  public final void recycleBitmap()
  {
    if (this.bitmap != null)
    {
      this.bitmap.recycle();
      this.bitmap = null;
    }
  }

  protected final void closeAd()
  {
    this.activity.hostActivity.runOnUiThread(new FinishTask(this));
  }

  protected final void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    if (this.bitmap != null)
      canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, null);
  }

  public final boolean onKeyDown(int keyCode, KeyEvent event)
  {
    return super.onKeyDown(keyCode, event);
  }

  public final boolean onTouchEvent(MotionEvent event)
  {
    if (this.bitmap != null)
    {
      // A tap at x=480 on a 960-pixel-wide screen gives scaleX 3, so x becomes 160 in layout
      // units.
      int x = (int)(event.getX() / this.scaleX);
      int y = (int)(event.getY() / this.scaleY);
      // The touch counts as a 33-unit square, 16 either side, so a tap just outside a box's edge
      // still hits it.
      if ((overlaps(HomeAdManager.closeBounds.left, HomeAdManager.closeBounds.right, x - 16, x + 16)) && (overlaps(HomeAdManager.closeBounds.top, HomeAdManager.closeBounds.bottom, y - 16, y + 16)))
        closeAd();
      // A tap outside the link box returns the super result without closing, unless it already hit
      // the close box.
      if (!overlaps(HomeAdManager.linkBounds.left, HomeAdManager.linkBounds.right, x - 16, x + 16))
        return super.onTouchEvent(event);
      if (!overlaps(HomeAdManager.linkBounds.top, HomeAdManager.linkBounds.bottom, y - 16, y + 16))
        return super.onTouchEvent(event);
      HomeAdManager.reportOutflow();
      HomeAdsActivity.openHomeUrl();
    }
    // Reached after a link tap, or when no bitmap is loaded; both cases finish the host.
    closeAd();
    return true;
  }
}
