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

  public AdImageView(HomeAdsActivity paramHomeAdsActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramHomeAdsActivity;
    DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    paramHomeAdsActivity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
    // Scale relative to the 320x480 layout the bounds are given in
    this.scaleX = (localDisplayMetrics.widthPixels / 320.0F);
    this.scaleY = (localDisplayMetrics.heightPixels / 480.0F);
    Bitmap localBitmap;
    if (HomeAdManager.cacheDir != null)
      localBitmap = BitmapFactory.decodeFile(new StringBuilder(String.valueOf(HomeAdManager.cacheDir)).append("/").append(HomeAdManager.picName).toString());
    else
      localBitmap = BitmapFactory.decodeFile(new StringBuilder(String.valueOf(paramContext.getFilesDir().getAbsolutePath())).append("/").append(HomeAdManager.picName).toString());
    if (localBitmap != null)
    {
      HomeAdManager.reportInflow();
      this.bitmap = Bitmap.createScaledBitmap(localBitmap, localDisplayMetrics.widthPixels, localDisplayMetrics.heightPixels, true);
    }
    else
    {
      HomeAdManager.savePicName();
      closeAd();
    }
  }

  private static boolean overlaps(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    return (paramInt1 <= paramInt4) && (paramInt2 >= paramInt3);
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

  protected final void onDraw(Canvas paramCanvas)
  {
    super.onDraw(paramCanvas);
    if (this.bitmap != null)
      paramCanvas.drawBitmap(this.bitmap, 0.0F, 0.0F, null);
  }

  public final boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  public final boolean onTouchEvent(MotionEvent paramMotionEvent)
  {
    if (this.bitmap != null)
    {
      int i = (int)(paramMotionEvent.getX() / this.scaleX);
      int j = (int)(paramMotionEvent.getY() / this.scaleY);
      if ((overlaps(HomeAdManager.topBannerBounds.left, HomeAdManager.topBannerBounds.right, i - 16, i + 16)) && (overlaps(HomeAdManager.topBannerBounds.top, HomeAdManager.topBannerBounds.bottom, j - 16, j + 16)))
        closeAd();
      if (!overlaps(HomeAdManager.bottomBannerBounds.left, HomeAdManager.bottomBannerBounds.right, i - 16, i + 16))
        return super.onTouchEvent(paramMotionEvent);
      if (!overlaps(HomeAdManager.bottomBannerBounds.top, HomeAdManager.bottomBannerBounds.bottom, j - 16, j + 16))
        return super.onTouchEvent(paramMotionEvent);
      HomeAdManager.reportOutflow();
      HomeAdsActivity.openHomeUrl();
    }
    closeAd();
    return true;
  }
}
