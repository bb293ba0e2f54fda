/*
 * Tests the galleries screen reached from the level screen. It covers the page kinds, their level
 * argument and the name label under paging, thumbnail loading through ImageLoadQueue with the
 * solved marks of the chosen level, the tap that leads to the start screen, and the column count
 * per orientation. Each test starts the app afresh in startApp, and openGalleries turns a level
 * button click into an opened GalleriesActivity. The tiles, thumbnail and isDecoratedSolved
 * helpers walk the grid's rows of FrameLayout tiles.
 */
package com.calvalor.jigsawtilewonderfulkids.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.androidplus.imageloader.ImageLoadQueue;
import com.calvalor.jigsawtilewonderfulkids.R;
import com.calvalor.jigsawtilewonderfulkids.fragments.ClassicTileFragment;
import com.calvalor.jigsawtilewonderfulkids.fragments.FramedTileFragment;
import com.calvalor.jigsawtilewonderfulkids.fragments.ShadedTileFragment;
import com.calvalor.jigsawtilewonderfulkids.fragments.TileGridFragment;
import com.calvalor.jigsawtilewonderfulkids.helpers.AppLaunch;
import com.calvalor.jigsawtilewonderfulkids.helpers.ImagePrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GalleriesTest
{
  private LevelActivity levelScreen;

  @Before
  public void startApp()
  {
    levelScreen = AppLaunch.open(AppLaunch.start(), LevelActivity.class);
  }

  private GalleriesActivity openGalleries(int levelButton)
  {
    // The click leaves a galleries intent carrying the level, which AppLaunch.open then follows.
    levelScreen.findViewById(levelButton).performClick();
    return AppLaunch.open(levelScreen, GalleriesActivity.class);
  }

  @Test
  public void pagesShowTheSubGalleriesOfTheLevelAndTheirNames()
  {
    GalleriesActivity galleries = openGalleries(R.id.btn_level_4);

    Class<?>[] kinds = {ClassicTileFragment.class, FramedTileFragment.class, ShadedTileFragment.class};
    assertEquals(kinds.length, galleries.viewPager.getAdapter().getCount());
    for (int page = 0; page < kinds.length; page++)
    {
      assertEquals(kinds[page], galleries.subGalleries.get(page).getClass());
      assertEquals(4, galleries.subGalleries.get(page).getArguments().getInt(TileGridFragment.ARG_LEVEL));
    }
    // Page 0 is the classic gallery, so its name shows before any paging.
    assertEquals("Classic", galleries.subGalleryName.getText().toString());

    // Previous and next wrap around at both ends.
    galleries.findViewById(R.id.btn_previous).performClick();
    // From page 0, previous wraps to the last page, 2.
    assertPage(galleries, 2, "Shaded");
    galleries.findViewById(R.id.btn_next).performClick();
    assertPage(galleries, 0, "Classic");
    galleries.findViewById(R.id.btn_next).performClick();
    assertPage(galleries, 1, "Framed");

    // A swipe reaches the name through the page change listener.
    galleries.viewPager.setCurrentItem(2);
    assertPage(galleries, 2, "Shaded");
  }

  @Test
  public void thumbnailsLoadTenAtATimeAndShowTheProgressOfTheirLevel()
  {
    // Marks picture 2 solved at level 3 before the screen opens, so the grids read that mark as
    // they are built.
    ImagePrefs.setImageProgress(RuntimeEnvironment.getApplication(), 3, 2);
    List<Runnable> loads = new ArrayList<Runnable>();
    // Background loads are captured instead of run, so the test can see the queue midway and then
    // run the loads one at a time.
    ShadowPausedAsyncTask.overrideExecutor(loads::add);
    GalleriesActivity galleries = openGalleries(R.id.btn_level_3);

    ImageLoadQueue queue = ImageLoadQueue.getInstance();
    // At most ten loads run at once, and the rest wait as pending.
    assertEquals(10, queue.runningTasks.size());
    assertTrue(queue.pendingTasks.size() > 0);
    while (!loads.isEmpty())
    {
      // Running a load and then idling the main looper delivers its result. That can start a
      // pending load and add it to the list, so the loop drains until nothing new arrives.
      loads.remove(0).run();
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(queue.runningTasks.isEmpty() && queue.pendingTasks.isEmpty());

    // The pager builds the first page and its neighbour.
    for (int page = 0; page < 2; page++)
    {
      List<FrameLayout> tiles = tiles(galleries.subGalleries.get(page));
      // Each page shows 40 thumbnails in row-major order, so the list index equals the picture
      // index.
      assertEquals(40, tiles.size());
      for (int image = 0; image < tiles.size(); image++)
      {
        assertNotNull(thumbnail(tiles.get(image)).getDrawable());
        // Only picture 2, the one marked above, carries a solved indicator.
        assertEquals(image == 2, isDecoratedSolved(tiles.get(image)));
      }
    }

    // Progress counts for its own level only.
    galleries = openGalleries(R.id.btn_level_4);
    // Picture 2 has no progress at level 4, so its tile stays plain.
    assertEquals(false, isDecoratedSolved(tiles(galleries.subGalleries.get(0)).get(2)));

    // A tap opens the start screen of that picture and level.
    thumbnail(tiles(galleries.subGalleries.get(0)).get(7)).performClick();
    Intent intent = shadowOf(galleries).getNextStartedActivity();
    assertEquals(StartPuzzleActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(7, intent.getIntExtra("SelectedImageIndex", -1));
    assertEquals(4, intent.getIntExtra("Level", -1));
  }

  @Test
  public void gridHasThreeColumnsInPortraitAndFourInLandscape()
  {
    ViewGroup grid = (ViewGroup) openGalleries(R.id.btn_level_3).subGalleries.get(0).getView().findViewById(R.id.puzzleGrid);
    // The grid's children are rows, so the first row's child count is the column count.
    assertEquals(3, ((ViewGroup) grid.getChildAt(0)).getChildCount());

    // The qualifier applies to activities created after it, hence the second openGalleries.
    RuntimeEnvironment.setQualifiers("+land");
    grid = (ViewGroup) openGalleries(R.id.btn_level_3).subGalleries.get(0).getView().findViewById(R.id.puzzleGrid);
    assertEquals(4, ((ViewGroup) grid.getChildAt(0)).getChildCount());
  }

  private static void assertPage(GalleriesActivity galleries, int page, String name)
  {
    assertEquals(page, galleries.viewPager.getCurrentItem());
    assertEquals(name, galleries.subGalleryName.getText().toString());
  }

  private static List<FrameLayout> tiles(Fragment page)
  {
    ViewGroup grid = (ViewGroup) page.getView().findViewById(R.id.puzzleGrid);
    List<FrameLayout> tiles = new ArrayList<FrameLayout>();
    for (int row = 0; row < grid.getChildCount(); row++)
      for (int column = 0; column < ((ViewGroup) grid.getChildAt(row)).getChildCount(); column++)
        tiles.add((FrameLayout) ((ViewGroup) grid.getChildAt(row)).getChildAt(column));
    return tiles;
  }

  private static ImageView thumbnail(FrameLayout tile)
  {
    // The thumbnail is the child tagged with an Integer, its picture index, which
    // findViewWithTag(7) in StartPuzzleTest also relies on.
    for (int index = 0; ; index++)
      if (tile.getChildAt(index).getTag() instanceof Integer)
        return (ImageView) tile.getChildAt(index);
  }

  private static boolean isDecoratedSolved(FrameLayout tile)
  {
    for (int index = 0; index < tile.getChildCount(); index++)
    {
      Drawable icon = ((ImageView) tile.getChildAt(index)).getDrawable();
      // Robolectric records the resource a drawable was created from. A view with no drawable
      // counts as resource 0, which matches none of the three indicators.
      int resource = icon == null ? 0 : shadowOf(icon).getCreatedFromResId();
      if (resource == R.drawable.solved_indicator_icon || resource == R.drawable.solved_indicator_icon2 || resource == R.drawable.solved_indicator_icon3)
        return true;
    }
    return false;
  }
}
