package com.androidplus.update;

import android.content.Context;

import com.androidplus.update.listeners.ConfigListener;
import com.androidplus.update.models.ConfigFile;
import com.androidplus.utils.PrefsUtils;

import java.util.Timer;

/**
 * Replacement for the androidplus updater: holds the server file addresses, the listener and the
 * timer of the update checks, and reads the config file that UpdateTask stored.
 */
public final class Updater
{
  static final String KEY_APP_FILE = "AppFile";
  static final String KEY_APP_FILE_VERSION = "AppFileVersion";

  public static Updater instance;

  public String appFileUrl;
  public String appFileVersionUrl;
  public ConfigListener listener;
  public Timer timer;

  final Context context;

  private Updater(Context context)
  {
    this.context = context.getApplicationContext();
  }

  public static Updater getInstance(Context context)
  {
    if (instance == null)
      instance = new Updater(context);
    return instance;
  }

  /**
   * Loads the stored settings. The system property update.server (such as http://127.0.0.1:8080)
   * points the server file addresses at another server, as tests and local runs do.
   */
  public void refreshSettings()
  {
    PrefsUtils.init(context);
    String server = System.getProperty("update.server");
    if (server != null)
    {
      appFileUrl = appFileUrl.replaceFirst("^[a-z]+://[^/]+", server);
      appFileVersionUrl = appFileVersionUrl.replaceFirst("^[a-z]+://[^/]+", server);
    }
  }

  /** The stored config file, or null when none is stored or it can't be read. */
  public ConfigFile readConfigFile(boolean stored)
  {
    PrefsUtils.init(context);
    String text = PrefsUtils.preferences.getString(KEY_APP_FILE, null);
    try
    {
      return text == null ? null : new ConfigFile(text);
    }
    catch (Exception e)
    {
      return null;
    }
  }
}
