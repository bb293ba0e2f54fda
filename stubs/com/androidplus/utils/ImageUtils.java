package com.androidplus.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Replacement for the androidplus image helpers. */
public final class ImageUtils
{
  public static Bitmap loadBitmap(Context context, String path, boolean fromAssets)
  {
    return BitmapUtils.decodeAsset(context, path, fromAssets);
  }

  public static Drawable loadDrawable(Context context, String path, boolean fromAssets)
  {
    return new BitmapDrawable(context.getResources(), loadBitmap(context, path, fromAssets));
  }

  /** Saves the bitmap as a JPEG in the app's external files and returns the file's path. */
  public static String saveBitmap(Context context, Bitmap bitmap)
  {
    File file = new File(context.getExternalFilesDir(null), "image_" + System.currentTimeMillis() + ".jpg");
    try (FileOutputStream out = new FileOutputStream(file))
    {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    catch (IOException e)
    {
      throw new RuntimeException(e);
    }
    return file.getPath();
  }
}
