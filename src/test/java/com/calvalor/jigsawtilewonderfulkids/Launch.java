/*
 * start opens the splash screen through AppLaunch, then the level screen it leads to, and hands
 * each to show. show gathers the texts recursively with collectWords and draws the decor view into
 * a bitmap, which it writes under target/screens.
 */
package com.calvalor.jigsawtilewonderfulkids;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvalor.jigsawtilewonderfulkids.activities.LevelActivity;
import com.calvalor.jigsawtilewonderfulkids.helpers.AppLaunch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (see README): runs the launcher intent under Robolectric, which stands in for
 * Android, and shows each screen it reaches: its words on the console and its picture in
 * target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch
{
  @Test
  public void start() throws Exception
  {
    Activity splash = AppLaunch.start();
    show(splash);
    show(AppLaunch.open(splash, LevelActivity.class));
  }

  private static void show(Activity screen) throws Exception
  {
    // The decor view must already be laid out, because a width or height of 0 makes createBitmap
    // throw.
    View root = screen.getWindow().getDecorView();
    StringBuilder words = new StringBuilder();
    collectWords(root, words);
    System.out.println("Screen " + screen.getClass().getSimpleName() + ":" + words);

    Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(picture));
    // The file is named after the activity class, so a rerun overwrites the previous picture.
    File file = new File("target/screens/" + screen.getClass().getSimpleName() + ".png");
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file))
    {
      // PNG is lossless, so the quality value 100 has no effect.
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  private static void collectWords(View view, StringBuilder words)
  {
    // Buttons count too, since they are TextViews. Texts come out in depth-first child order.
    if (view instanceof TextView)
      words.append(" [").append(((TextView) view).getText()).append(']');
    for (int index = 0; view instanceof ViewGroup && index < ((ViewGroup) view).getChildCount(); index++)
      collectWords(((ViewGroup) view).getChildAt(index), words);
  }
}
