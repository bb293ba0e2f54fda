package com.calvalor.jigsawtilewonderfulkids.activities;

import android.content.Intent;

import java.util.TimerTask;

import com.calvalor.jigsawtilewonderfulkids.types.LayoutMode;
import com.calvalor.jigsawtilewonderfulkids.helpers.AppInitializer;

/**
 * Used to perform the navigation to the next activity once loading has finished
 *
 */
final class SplashNavigationTimerTask extends TimerTask
{
  @Override
  public void run()
  {
    // Runs every 100 ms on the timer's thread until loading has finished.
    if (splashActivity.loadFinished)
    {
      // Stop the timer
      splashActivity.timer.cancel();
      splashActivity.timer.purge();

      // Go to the main activity
      Class nextActivity;
      // KA and HA skip level selection and open the galleries directly. Other modes go to the
      // level screen.
      if (AppInitializer.layoutMode == LayoutMode.KA)
        nextActivity = GalleriesActivity.class;
      else if (AppInitializer.layoutMode == LayoutMode.HA)
        nextActivity = GalleriesActivity.class;
      else
        nextActivity = LevelActivity.class;
      Intent mainActivity        = new Intent(splashActivity, nextActivity);
      splashActivity.startActivity(mainActivity);

      // Finish my activity so that it is never brought back to the screen
      splashActivity.finish();
    }
  }

  SplashNavigationTimerTask(SplashScreenActivity splashActivity)
  {
    super();
    this.splashActivity = splashActivity;
  }

  final SplashScreenActivity splashActivity;
}
