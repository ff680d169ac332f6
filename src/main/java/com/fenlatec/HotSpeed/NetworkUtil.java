/*
 * Sends a bodiless POST to a URL and reads the reply either as one serialized Java object or as
 * its first text line. Any I/O failure, unresolvable class or null stream yields null, so callers
 * only need a null check. The object reader resolves only the classes in the allowed list and
 * rejects any other type before an instance is created.
 */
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

  private static final InputStream openPostStream(String url, HashMap<String, String> params)
  {
    try
    {
      HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      connection.setRequestProperty("User-Agent", "Mozilla/5.0");
      connection.setDoInput(true);
      connection.setDoOutput(true);
      connection.setRequestMethod("POST");
      // Returns null on any IOException. fetchObject and fetchText then get a NullPointerException
      // from their stream constructors, catch it and return null.
      return connection.getInputStream();
    }
    catch (IOException e)
    {
    }
    return null;
  }

  public static final Object fetchObject(String url)
  {
    try (ObjectInputStream in = new ObjectInputStream(openPostStream(url, null))
    {
      protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
      {
        // Any class name outside LIST_CLASSES throws InvalidClassException, which is an
        // IOException and is caught below.
        if (!LIST_CLASSES.contains(desc.getName()))
          throw new InvalidClassException(desc.getName(), "not in the ad list");
        return super.resolveClass(desc);
      }
    })
    {
      return in.readObject();
    }
    catch (ClassNotFoundException e)
    {
    }
    catch (IOException e)
    {
    }
    catch (NullPointerException e)
    {
    }
    return null;
  }

  public static final String fetchText(String url)
  {
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(openPostStream(url, null), "UTF-8")))
    {
      String line = reader.readLine();
      // Only the first line is read. An empty reply makes readLine return null, and the caught
      // NullPointerException turns that into a null result.
      return line.trim();
    }
    catch (IOException e)
    {
    }
    catch (NullPointerException e)
    {
    }
    return null;
  }
}
