package com.androidplus.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Replacement for the androidplus view helpers. */
public final class ViewUtils
{
  public static void setBackground(View view, Drawable background)
  {
    view.setBackground(background);
  }
}
