package com.androidplus.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Replacement for the androidplus bitmap helpers. */
public final class BitmapUtils
{
  /** Decodes the image at path, from the app's assets when fromAssets is set, or null. */
  public static Bitmap decodeAsset(Context context, String path, boolean fromAssets)
  {
    try (InputStream in = fromAssets ? context.getAssets().open(path) : new FileInputStream(path))
    {
      return BitmapFactory.decodeStream(in);
    }
    catch (IOException e)
    {
      return null;
    }
  }
}
