package com.fenlatec.HotSpeed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

final class FileDownloader extends Thread
{
  private final String url;
  private final String path;

  FileDownloader(String paramString1, String paramString2)
  {
    this.url = paramString1;
    this.path = paramString2;
  }

  public final void run()
  {
    try
    {
      URL localURL = new URL(this.url);
      File localFile = new File(this.path);
      FileOutputStream localFileOutputStream;
      // Without a cache directory the file goes to the app's private files
      if (HomeAdManager.cacheDir == null)
        localFileOutputStream = HomeAdManager.activity.openFileOutput(this.path, 0);
      else
        localFileOutputStream = new FileOutputStream(localFile);
      localURL.openConnection();
      InputStream localInputStream = localURL.openStream();
      byte[] arrayOfByte = new byte[30720];
      while (true)
      {
        int i = localInputStream.read(arrayOfByte);
        if (i == -1)
          break;
        if (i < 30720)
        {
          byte[] localObject = new byte[i];
          System.arraycopy(arrayOfByte, 0, localObject, 0, i);
          localFileOutputStream.write(localObject);
        }
        else
        {
          localFileOutputStream.write(arrayOfByte);
        }
      }
      localInputStream.close();
      localFileOutputStream.flush();
      localFileOutputStream.close();
      if (((HomeAdManager.random.nextInt(HomeAdManager.randomModulus) % HomeAdManager.randomModulus) < HomeAdManager.randomThreshold) && (HomeAdManager.ready))
      {
        String str = HomeAdManager.picName;
        HomeAdManager.openAdActivity();
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      HomeAdManager.savePicName();
    }
  }
}
