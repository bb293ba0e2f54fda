/*
 * Every method first rebinds preferences to the package-named file, and writes commit
 * synchronously.
 */
package com.androidplus.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Replacement for the androidplus preference helpers: the app's own shared preferences. */
public final class PrefsUtils
{
  public static SharedPreferences preferences;

  public static void init(Context context)
  {
    preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
  }

  public static void putString(Context context, String key, String value)
  {
    init(context);
    preferences.edit().putString(key, value).commit();
  }

  public static void putInt(Context context, String key, int value)
  {
    init(context);
    preferences.edit().putInt(key, value).commit();
  }

  public static int getInt(Context context, String key, int defaultValue)
  {
    init(context);
    return preferences.getInt(key, defaultValue);
  }
}
