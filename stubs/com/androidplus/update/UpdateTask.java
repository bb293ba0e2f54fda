package com.androidplus.update;

import android.util.Log;

import com.androidplus.update.models.ConfigFile;
import com.androidplus.utils.PrefsUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.TimerTask;

/**
 * Replacement for the androidplus update check, run by the updater's timer: fetches the version
 * file, and when it differs from the stored one fetches the config file, stores both and hands
 * the new config to the updater's listener. A failed download changes nothing.
 */
public final class UpdateTask extends TimerTask
{
  final Updater updater;

  public UpdateTask(Updater updater)
  {
    this.updater = updater;
  }

  @Override
  public void run()
  {
    try
    {
      String version = download(updater.appFileVersionUrl);
      PrefsUtils.init(updater.context);
      if (version.equals(PrefsUtils.preferences.getString(Updater.KEY_APP_FILE_VERSION, null)))
        return;

      String text = download(updater.appFileUrl);
      ConfigFile file = new ConfigFile(text);
      PrefsUtils.putString(updater.context, Updater.KEY_APP_FILE, text);
      PrefsUtils.putString(updater.context, Updater.KEY_APP_FILE_VERSION, version);
      updater.listener.onConfigChanged(file);
    }
    catch (Exception e)
    {
      Log.w("UpdateTask", "update check failed: " + e);
    }
  }

  private static String download(String url) throws IOException
  {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    connection.setConnectTimeout(10000);
    connection.setReadTimeout(10000);
    try (InputStream in = connection.getInputStream())
    {
      return new String(in.readAllBytes(), "UTF-8").trim();
    }
    finally
    {
      connection.disconnect();
    }
  }
}
