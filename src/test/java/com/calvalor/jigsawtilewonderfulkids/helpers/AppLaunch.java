/*
 * Starts the app through Robolectric the way a launcher would and hands tests each activity it
 * opens. start first resets the process-wide singletons and empties the image queue, so every test
 * begins fresh. It then drives the main looper until the first activity has started another one.
 * open takes that started intent and builds the next screen from it. Tests call start once, then
 * open for each screen in turn.
 */
package com.calvalor.jigsawtilewonderfulkids.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.androidplus.imageloader.ImageLoadQueue;
import com.androidplus.update.ServerFilesManager;
import com.androidplus.update.Updater;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a user does, from its launcher intent, and follows it from screen to screen.
 * The app's singletons live as long as the process; each start clears those of an earlier one.
 */
public final class AppLaunch
{
  /** Starts the launcher activity and returns it once it has opened the next screen. */
  public static Activity start()
  {
    // The null check covers the first start in a process, when no earlier instance exists.
    // Otherwise the earlier updater's timer is cancelled before its instance is dropped, since
    // nulling the reference alone would leave that timer scheduled.
    if (AppInitializer.instance != null)
      AppInitializer.instance.updater.timer.cancel();
    AppInitializer.instance = null;
    Updater.instance = null;
    ServerFilesManager.instance = null;
    // The image queue is emptied rather than set to null, clearing both its running and pending
    // task lists.
    ImageLoadQueue.getInstance().runningTasks.clear();
    ImageLoadQueue.getInstance().pendingTasks.clear();

    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    try
    {
      Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
      Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
      // Polls at most 200 rounds of 50 ms, about 10 seconds, idling the main looper each round.
      // peekNextStartedActivity leaves the intent in place so that open can take it later.
      for (int wait = 0; wait < 200 && shadowOf(splash).peekNextStartedActivity() == null; wait++)
      {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
      }
      // The loop also ends when its rounds run out, and start does not fail then. It is the
      // assertNotNull in open that reports that no screen was started.
      shadowOf(Looper.getMainLooper()).idle();
      return splash;
    }
    catch (ReflectiveOperationException | InterruptedException e)
    {
      // Checked exceptions from the class lookup or the sleep become an AssertionError, which
      // fails the test.
      throw new AssertionError(e);
    }
  }

  /** Opens the screen that the activity started last, which must be of the given class. */
  public static <T extends Activity> T open(Activity from, Class<T> screen)
  {
    // getNextStartedActivity removes the intent it returns, so each call to open consumes one
    // started activity.
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertNotNull(intent);
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    // The screen is built with the intent that was actually started, so any extras it carries
    // reach the new activity.
    return Robolectric.buildActivity(screen, intent).setup().get();
  }
}
