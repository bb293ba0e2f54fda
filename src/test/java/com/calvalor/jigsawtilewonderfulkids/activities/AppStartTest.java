/*
 * Checks the start of the app end to end under Robolectric. It covers the splash screen's setup
 * and its hand-off to the level screen, and the Level extra each level button sends. It also
 * covers the intents of the share, feedback and developer-page buttons on both the level and
 * galleries screens. The click helper ties each button press to the single activity start that
 * press is expected to cause.
 */
package com.calvalor.jigsawtilewonderfulkids.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import com.calvalor.jigsawtilewonderfulkids.R;
import com.calvalor.jigsawtilewonderfulkids.helpers.AppLaunch;
import com.calvalor.jigsawtilewonderfulkids.helpers.ImagePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest
{
  @Test
  public void splashInitializesTheAppThenOpensTheLevelScreen()
  {
    Activity splash = AppLaunch.start();

    assertTrue(splash instanceof SplashScreenActivity);
    // The splash image background must be opaque black, ARGB 0xFF000000.
    assertEquals(0xFF000000, ((ColorDrawable) splash.findViewById(R.id.splash_image).getBackground()).getColor());
    // images/002.jpg is 240 x 320
    assertEquals(320f / 240f, ImagePrefs.getImageHeightRatio(splash, 0f), 0.001f);
    // The splash screen finishes itself once it has started the level screen, which the next line
    // opens.
    assertTrue(splash.isFinishing());
    AppLaunch.open(splash, LevelActivity.class);
  }

  @Test
  public void levelButtonsOpenTheGalleriesAtTheirLevel()
  {
    LevelActivity levelScreen = AppLaunch.open(AppLaunch.start(), LevelActivity.class);
    int[] buttons = {R.id.btn_level_3, R.id.btn_level_4, R.id.btn_level_5};
    for (int index = 0; index < buttons.length; index++)
    {
      Intent intent = click(levelScreen, buttons[index]);
      assertEquals(GalleriesActivity.class.getName(), intent.getComponent().getClassName());
      // Button order maps to levels 3, 4 and 5.
      assertEquals(3 + index, intent.getIntExtra("Level", 0));
    }
  }

  @Test
  public void shareFeedbackAndDeveloperButtonsOfBothScreensSendTheirIntents()
  {
    LevelActivity levelScreen = AppLaunch.open(AppLaunch.start(), LevelActivity.class);
    // Clicking a level button first leaves a galleries intent for AppLaunch.open to follow.
    levelScreen.findViewById(R.id.btn_level_4).performClick();
    GalleriesActivity galleries = AppLaunch.open(levelScreen, GalleriesActivity.class);

    for (Intent share : new Intent[] {click(levelScreen, R.id.btn_share), click(galleries, R.id.btn_share), click(galleries, R.id.btn_share_alt)})
    {
      assertEquals(Intent.ACTION_SEND, share.getAction());
      assertEquals("https://play.google.com/store/apps/details?id=com.calvalor.jigsawtilewonderfulkids", share.getStringExtra(Intent.EXTRA_TEXT));
    }
    for (Intent feedback : new Intent[] {click(levelScreen, R.id.btn_feedback), click(galleries, R.id.btn_feedback)})
    {
      assertEquals(Intent.ACTION_VIEW, feedback.getAction());
      assertEquals(Uri.parse("market://details?id=com.calvalor.jigsawtilewonderfulkids"), feedback.getData());
    }
    for (Intent developer : new Intent[] {click(levelScreen, R.id.btn_developer_page), click(galleries, R.id.btn_developer_page), click(galleries, R.id.btn_developer_page_alt)})
    {
      assertEquals(Intent.ACTION_VIEW, developer.getAction());
      assertEquals(Uri.parse("market://search?q=pub:ExampleStudio"), developer.getData());
    }
  }

  private static Intent click(Activity screen, int button)
  {
    screen.findViewById(button).performClick();
    // Each call takes one started intent off the queue, so every click must start exactly one
    // activity. Otherwise the next assertions read the wrong intent or null.
    return shadowOf(screen).getNextStartedActivity();
  }
}
