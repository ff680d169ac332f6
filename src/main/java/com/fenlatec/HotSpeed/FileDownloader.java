/*
 * Downloads one file from a URL on its own thread. It writes to the given path, or, when there is
 * no cache directory, into the app's private files under that name. After the copy, a random draw
 * opens the ad activity when nextInt(randomModulus) is below randomThreshold and
 * HomeAdManager.ready is set. Any exception is logged and savePicName is called.
 */
package com.fenlatec.HotSpeed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

final class FileDownloader extends Thread
{
  private final String url;
  private final String path;

  FileDownloader(String url, String path)
  {
    this.url = url;
    this.path = path;
  }

  public final void run()
  {
    try
    {
      URL picUrl = new URL(this.url);
      File file = new File(this.path);
      FileOutputStream out;
      // Without a cache directory the file goes to the app's private files
      if (HomeAdManager.cacheDir == null)
        out = HomeAdManager.activity.openFileOutput(this.path, Context.MODE_PRIVATE);
      else
        out = new FileOutputStream(file);
      picUrl.openConnection();
      InputStream in = picUrl.openStream();
      byte[] buffer = new byte[30720];
      while (true)
      {
        int count = in.read(buffer);
        if (count == -1)
          break;
        // A short read writes only the bytes read, and a full read writes the whole buffer.
        if (count < 30720)
        {
          byte[] chunk = new byte[count];
          System.arraycopy(buffer, 0, chunk, 0, count);
          out.write(chunk);
        }
        else
        {
          out.write(buffer);
        }
      }
      in.close();
      out.flush();
      out.close();
      // With modulus 10 and threshold 3, the draw is 0 to 9 and shows on 0, 1 or 2, about 30%. A
      // zero or negative modulus makes nextInt throw, which ends in the catch below.
      if (((HomeAdManager.random.nextInt(HomeAdManager.randomModulus) % HomeAdManager.randomModulus) < HomeAdManager.randomThreshold) && (HomeAdManager.ready))
      {
        HomeAdManager.openAdActivity();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      HomeAdManager.savePicName();
    }
  }
}
