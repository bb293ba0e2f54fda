package com.androidplus.update.listeners;

import com.androidplus.update.models.ConfigFile;

/** Replacement for the androidplus updater's listener: told when a new config file is stored. */
public interface ConfigListener
{
  void onConfigChanged(ConfigFile file);
}
