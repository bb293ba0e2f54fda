/*
 * Tests the puzzle screen on a 320 x 470 screen with picture index 4 at level 3, reached through
 * the level and start screens. It covers tile cutting and centring, swaps by drag and drop, edge
 * drops, cancelled drags, solving with its stored progress and share offer, ad pacing by move
 * count, and the help screen. left and top hold the grid's screen corner, and drop sends a full
 * down, move and up gesture so each test can aim at screen coordinates.
 */
package com.calvalor.jigsawtilewonderfulkids.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.androidplus.utils.BitmapUtils;
import com.androidplus.utils.PrefsUtils;
import com.calvalor.jigsawtilewonderfulkids.R;
import com.calvalor.jigsawtilewonderfulkids.helpers.AppLaunch;
import com.calvalor.jigsawtilewonderfulkids.helpers.ImagePrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleTest
{
  private PuzzleActivity puzzle;
  private int left;
  private int top;

  @Before
  public void startPuzzleOfPictureFiveAtLevelThree()
  {
    AppLaunch.open(AppLaunch.start(), LevelActivity.class);
    Intent choice = new Intent().putExtra("SelectedImageIndex", 4).putExtra("Level", 3);
    StartPuzzleActivity startScreen = Robolectric.buildActivity(StartPuzzleActivity.class, choice).setup().get();
    startScreen.findViewById(R.id.btn_start_puzzle).performClick();
    puzzle = AppLaunch.open(startScreen, PuzzleActivity.class);
    // 320 x 470 screen
    left = (320 - 3 * puzzle.tileWidth) / 2;
    top = (470 - 3 * puzzle.tileHeight) / 2;
  }

  @Test
  public void pictureIsCutIntoShuffledCentredTilesThatSwapWhenDropped()
  {
    // The 240 x 320 picture fills the screen width with its own ratio.
    assertEquals(3, puzzle.gridSize);
    assertEquals(106, puzzle.tileWidth);
    assertEquals(142, puzzle.tileHeight);
    int[] pieces = puzzle.tilePositions.clone();
    Arrays.sort(pieces);
    assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8}, pieces);
    for (int slot = 0; slot < 9; slot++)
    {
      ImageView tile = puzzle.tileViews.get(slot);
      assertEquals(puzzle.tilePositions[slot], tile.getTag());
      assertEquals(left + slot % 3 * puzzle.tileWidth, tile.getLeft());
      assertEquals(top + slot / 3 * puzzle.tileHeight, tile.getTop());
      assertSame(shadowOf(puzzle.tileViews.get(0)).getOnTouchListener(), shadowOf(tile).getOnTouchListener());
    }

    int pieceOfSlot0 = puzzle.tilePositions[0];
    int pieceOfSlot4 = puzzle.tilePositions[4];
    ImageView tileOfSlot0 = puzzle.tileViews.get(0);
    // This aims at the middle of slot 4: x = 1 + 159 = 160 and y = 22 + 213 = 235. That gives
    // column (160 - 1) / 106 = 1 and row (235 - 22) / 142 = 1.
    drop(0, left + puzzle.tileWidth * 3 / 2, top + puzzle.tileHeight * 3 / 2);

    assertEquals(pieceOfSlot4, puzzle.tilePositions[0]);
    assertEquals(pieceOfSlot0, puzzle.tilePositions[4]);
    // The swap moves the view object itself into tileViews[4] and gives it slot 4's margins.
    assertSame(tileOfSlot0, puzzle.tileViews.get(4));
    FrameLayout.LayoutParams slot4 = (FrameLayout.LayoutParams) tileOfSlot0.getLayoutParams();
    assertEquals(left + puzzle.tileWidth, slot4.leftMargin);
    assertEquals(top + puzzle.tileHeight, slot4.topMargin);
  }

  @Test
  public void dropOutsideTheGridLandsOnTheEdgeSlot()
  {
    int pieceOfSlot0 = puzzle.tilePositions[0];
    // The grid spans x 1 to 318 and y 22 to 447, so the point 319, 465 lies just beyond its
    // bottom-right corner, and the drop must still land in slot 8.
    drop(0, 319, 465);
    assertEquals(pieceOfSlot0, puzzle.tilePositions[8]);
  }

  @Test
  public void cancelledDragPutsTheTileBackAndLeavesTheTilesMovable()
  {
    ImageView tile = puzzle.tileViews.get(0);
    // The tile is pressed at its middle and moved away, then the gesture ends with a cancel
    // instead of an up.
    tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, puzzle.tileWidth / 2, puzzle.tileHeight / 2, 0));
    tile.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200, 200, 0));
    tile.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_CANCEL, 200, 200, 0));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(left, tile.getLeft());
    assertEquals(top, tile.getTop());

    // A later drop still swaps, so a cancel must leave the drag state ready for the next pick.
    int pieceOfSlot1 = puzzle.tilePositions[1];
    drop(1, left + puzzle.tileWidth * 3 / 2, top + puzzle.tileHeight * 3 / 2);
    assertEquals(pieceOfSlot1, puzzle.tilePositions[4]);
  }

  @Test
  public void solvedPuzzleIsStoredForItsLevelLocksTheTilesAndSharesThePicture()
  {
    // Each piece is dragged home in turn.
    for (int slot = 0; slot < 9; slot++)
    {
      int from = slot;
      // Slots before this one are already solved, so the search for the piece starts here. The
      // piece is always found, because the pieces are a permutation.
      while (puzzle.tilePositions[from] != slot)
        from++;
      if (from != slot)
        drop(from, left + slot % 3 * puzzle.tileWidth + 1, top + slot / 3 * puzzle.tileHeight + 1);
    }

    // Progress 100 is stored only for level 3, picture 4, while other levels and pictures keep
    // DEFAULT_IMAGE_RESULT.
    assertEquals(100, ImagePrefs.getImageProgress(puzzle, 3, 4));
    assertEquals(ImagePrefs.DEFAULT_IMAGE_RESULT, ImagePrefs.getImageProgress(puzzle, 4, 4));
    assertEquals(ImagePrefs.DEFAULT_IMAGE_RESULT, ImagePrefs.getImageProgress(puzzle, 3, 3));

    assertTrue(puzzle.inputLocked);
    // With input locked, a drop that would swap slots 0 and 4 leaves the solved order intact.
    drop(0, left + puzzle.tileWidth * 3 / 2, top + puzzle.tileHeight * 3 / 2);
    assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8}, puzzle.tilePositions);

    // The dialog's positive button shares the picture by starting a view intent for an image file
    // that must exist on disk.
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent view = shadowOf(puzzle).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("image/*", view.getType());
    assertTrue(new File(view.getData().getPath()).isFile());
  }

  @Test
  public void anAdShowsEveryThresholdMovesOfTheAdsLevel()
  {
    // Each pair gives an ads level and the number of moves after which one ad shows: 9, 13 and 18.
    int[][] thresholds = {{1, 9}, {2, 13}, {3, 18}};
    for (int[] adsLevel : thresholds)
    {
      // The ads level is read from a JSON string stored under AppFile.
      PrefsUtils.putString(puzzle, "AppFile", "{\"adsLevel\": " + adsLevel[0] + "}");
      ShadowLog.clear();
      // Each round starts from zero moves, so earlier rounds do not count toward the threshold.
      puzzle.moveCount = 0;
      for (int move = 1; move <= adsLevel[1]; move++)
      {
        // A tile dropped back on its own slot counts as a move.
        drop(0, left + 1, top + 1);
        // The AdsManager log tag gets exactly one entry, on the threshold move and not before.
        assertEquals(move == adsLevel[1] ? 1 : 0, ShadowLog.getLogsForTag("AdsManager").size());
      }
      // Reaching the threshold resets the move count.
      assertEquals(0, puzzle.moveCount);
    }
  }

  @Test
  public void helpShowsThePictureBeingSolved()
  {
    puzzle.findViewById(R.id.btn_help).performClick();
    HelpActivity help = AppLaunch.open(puzzle, HelpActivity.class);
    ImageView picture = (ImageView) help.findViewById(R.id.iv_help_image);
    assertTrue(((BitmapDrawable) picture.getDrawable()).getBitmap().sameAs(BitmapUtils.decodeAsset(help, "images/005.jpg", true)));
  }

  /** Picks the tile of a slot up by its middle, drags it and drops it at x, y on the screen. */
  private void drop(int slot, int x, int y)
  {
    ImageView tile = puzzle.tileViews.get(slot);
    tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, puzzle.tileWidth / 2, puzzle.tileHeight / 2, 0));
    // Event coordinates are relative to the tile, so the target screen point is shifted by the
    // tile's left and top.
    tile.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x - tile.getLeft(), y - tile.getTop(), 0));
    tile.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x - tile.getLeft(), y - tile.getTop(), 0));
    // Idling the main looper runs anything the gesture posted before the test reads state.
    shadowOf(Looper.getMainLooper()).idle();
  }
}
