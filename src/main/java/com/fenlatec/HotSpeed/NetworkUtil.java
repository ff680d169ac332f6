package com.fenlatec.HotSpeed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public final class NetworkUtil
{
  private static final InputStream openPostStream(String paramString, HashMap<String, String> paramHashMap)
  {
    try
    {
      HttpURLConnection localHttpURLConnection = (HttpURLConnection) new URL(paramString).openConnection();
      localHttpURLConnection.setRequestProperty("User-Agent", "Mozilla/5.0");
      localHttpURLConnection.setDoInput(true);
      localHttpURLConnection.setDoOutput(true);
      localHttpURLConnection.setRequestMethod("POST");
      InputStream localObject = localHttpURLConnection.getInputStream();
      return localObject;
    }
    catch (IOException localIOException)
    {
    }
    return null;
  }

  public static final Object fetchObject(String paramString)
  {
    try
    {
      ObjectInputStream localObjectInputStream = new ObjectInputStream(openPostStream(paramString, null));
      Object localObject = localObjectInputStream.readObject();
      localObjectInputStream.close();
      return localObject;
    }
    catch (ClassNotFoundException localClassNotFoundException)
    {
    }
    catch (IOException localIOException)
    {
    }
    catch (NullPointerException localNullPointerException)
    {
    }
    return null;
  }

  public static final String fetchText(String paramString)
  {
    try
    {
      BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(openPostStream(paramString, null), "UTF-8"));
      String str = localBufferedReader.readLine();
      localBufferedReader.close();
      return str.trim();
    }
    catch (IOException localIOException)
    {
    }
    catch (NullPointerException localNullPointerException)
    {
    }
    return null;
  }
}
