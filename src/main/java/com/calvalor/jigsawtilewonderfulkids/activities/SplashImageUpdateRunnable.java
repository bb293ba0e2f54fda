/*
 * Sets the splash image according to the layout mode. The KA and HA modes each get their own
 * drawable, and any other mode gets a black background instead. SplashLoadTask posts it with
 * runOnUiThread, so the view change happens on the UI thread.
 */
package com.calvalor.jigsawtilewonderfulkids.activities;

import android.graphics.Color;

import com.calvalor.jigsawtilewonderfulkids.R;
import com.calvalor.jigsawtilewonderfulkids.types.LayoutMode;
import com.calvalor.jigsawtilewonderfulkids.helpers.AppInitializer;

/**
 * Code executed on the UI thread for update of images if needed
 *
 */
final class SplashImageUpdateRunnable implements Runnable
{
  @Override
  public void run()
  {
    // The comparisons use ==, so a null mode also falls through to the black background.
    if (AppInitializer.layoutMode == LayoutMode.KA)
      loadTask.splashActivity.splashImage.setImageResource(R.drawable.ka_logo);
    else if (AppInitializer.layoutMode == LayoutMode.HA)
      loadTask.splashActivity.splashImage.setImageResource(R.drawable.ha_baby_toglow);
    else
      loadTask.splashActivity.splashImage.setBackgroundColor(Color.BLACK);
  }

  SplashImageUpdateRunnable(SplashLoadTask loadTask)
  {
    this.loadTask = loadTask;
  }

  final SplashLoadTask loadTask;
}
