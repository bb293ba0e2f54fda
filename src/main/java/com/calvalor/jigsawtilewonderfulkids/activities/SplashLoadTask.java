package com.calvalor.jigsawtilewonderfulkids.activities;

import android.os.AsyncTask;

import com.calvalor.jigsawtilewonderfulkids.types.LayoutMode;
import com.calvalor.jigsawtilewonderfulkids.helpers.AppInitializer;

final class SplashLoadTask extends AsyncTask
{

  @Override
  /**
   * Loads the application in the background while the splash screen is shown
   */
  protected Object doInBackground(Object... ignored)
  {
    // Update splash image
    splashActivity.runOnUiThread(new SplashImageUpdateRunnable(this));

    // Define delay to start opening application
    int   splashDelay = 0;
    // KA and HA keep the splash image on screen for at least 900 ms. Other modes start polling at
    // once.
    if (AppInitializer.layoutMode == LayoutMode.KA)
      splashDelay               = 900;
    else if (AppInitializer.layoutMode == LayoutMode.HA)
      splashDelay               = 900;

    // After the delay, check every 100 ms whether loading has finished
    splashActivity.timer.schedule(new SplashNavigationTimerTask(splashActivity), splashDelay, 100);

    // Initialize the application
    AppInitializer.getInstance(splashActivity);

    // Set only after AppInitializer.getInstance returns. Navigation waits for this flag.
    splashActivity.loadFinished = true;
    return null;
  }

  SplashLoadTask(SplashScreenActivity splashActivity)
  {
    super();
    this.splashActivity = splashActivity;
  }

  final SplashScreenActivity splashActivity;
}
