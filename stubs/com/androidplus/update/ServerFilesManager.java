package com.androidplus.update;

import android.content.Context;

import com.androidplus.update.models.ConfigFile;

/** Replacement for the androidplus server files manager: the app's config, never null. */
public final class ServerFilesManager
{
  public static ServerFilesManager instance;

  final Context context;

  private ServerFilesManager(Context context)
  {
    this.context = context.getApplicationContext();
  }

  public static ServerFilesManager getInstance(Context context)
  {
    if (instance == null)
      instance = new ServerFilesManager(context);
    return instance;
  }

  /** The stored config file, or the defaults when none is stored. */
  public ConfigFile getAppConfig(boolean stored)
  {
    ConfigFile file = Updater.getInstance(context).readConfigFile(stored);
    return file != null ? file : new ConfigFile();
  }
}
