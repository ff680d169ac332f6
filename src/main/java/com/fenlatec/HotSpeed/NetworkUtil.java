package com.fenlatec.HotSpeed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class NetworkUtil
{
  // The ad list is a List of Map<String, String>; no other class is read from a reply
  private static final List<String> LIST_CLASSES = Arrays.asList("java.util.ArrayList", "java.util.HashMap");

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
    try (ObjectInputStream localObjectInputStream = new ObjectInputStream(openPostStream(paramString, null))
    {
      protected Class<?> resolveClass(ObjectStreamClass paramObjectStreamClass) throws IOException, ClassNotFoundException
      {
        if (!LIST_CLASSES.contains(paramObjectStreamClass.getName()))
          throw new InvalidClassException(paramObjectStreamClass.getName(), "not in the ad list");
        return super.resolveClass(paramObjectStreamClass);
      }
    })
    {
      return localObjectInputStream.readObject();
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
    try (BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(openPostStream(paramString, null), "UTF-8")))
    {
      String str = localBufferedReader.readLine();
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
