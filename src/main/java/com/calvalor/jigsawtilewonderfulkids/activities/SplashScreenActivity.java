/*
 * Shows the splash layout and starts SplashLoadTask. That task sets the image, schedules the
 * navigation timer and marks when loading is done.
 */
package com.calvalor.jigsawtilewonderfulkids.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.calvalor.jigsawtilewonderfulkids.R;

import java.util.Timer;

// Initialize the splash screen, and the load task
public class SplashScreenActivity extends Activity
{
  /**
   * Shared with the load task and the navigation task, and cancelled by the latter once loading
   * has finished.
   */
  Timer timer = new Timer();
  ImageView splashImage;
  /**
   * This is volatile because the load task's background thread writes it while the timer thread
   * reads it.
   */
  volatile boolean loadFinished = false;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.splash_screen);

    splashImage = (ImageView) findViewById(R.id.splash_image);

    SplashLoadTask loadTask = new SplashLoadTask(this);
    loadTask.execute();
  }
}
