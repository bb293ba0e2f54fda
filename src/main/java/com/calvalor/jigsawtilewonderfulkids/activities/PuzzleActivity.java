/*
 * Builds the puzzle from the Level and selected-image extras: the picture is scaled to fit the
 * screen, cut into gridSize x gridSize tile views placed in shuffled order and centred in a frame.
 * tilePositions and tileViews are both indexed by slot, and each tile's tag holds its piece, so
 * anything that moves tiles must update all three together. One shared PuzzleTouchListener handles
 * dragging, and checkPuzzleSolved compares slots with pieces to end the game.
 */
package com.calvalor.jigsawtilewonderfulkids.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.androidplus.utils.ImageUtils;
import com.calvalor.jigsawtilewonderfulkids.R;
import com.calvalor.jigsawtilewonderfulkids.helpers.ImagePrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// The puzzle screen: the picture cut into gridSize x gridSize shuffled tiles, centred on the
// screen, swapped by dragging one onto another.
public class PuzzleActivity extends Activity
{
  int level = 3;
  int selectedImageIndex = 0;
  /**
   * Tiles on each side of the grid, the same as the level.
   */
  int gridSize;
  int tileWidth;
  int tileHeight;
  /**
   * tilePositions[slot] is the piece of the picture shown in that grid slot, and tileViews[slot]
   * its view. The puzzle is solved when every piece is in its own slot.
   */
  int[] tilePositions;
  List<ImageView> tileViews = new ArrayList<ImageView>();

  /**
   * Drag state, kept by PuzzleTouchListener.
   */
  boolean canPickTile = true;
  boolean inputLocked = false;
  int selectedTileIndex;
  int selectedTileTag = -1;
  int moveCount = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.puzzle);

    level = getIntent().getIntExtra(StartPuzzleActivity.EXTRA_LEVEL, level);
    selectedImageIndex = getIntent().getIntExtra(StartPuzzleActivity.EXTRA_SELECTED_IMAGE_INDEX, selectedImageIndex);
    gridSize = level;

    findViewById(R.id.btn_help).setOnClickListener(new PuzzleHelpClickListener(this));

    // The picture is scaled to fit the screen with its own ratio, then cut into tiles.
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    Bitmap picture = ImageUtils.loadBitmap(this, ImagePrefs.getImagePath(selectedImageIndex), true);
    // The tighter axis sets the scale: a 240 x 320 picture on a 320 x 470 screen gives min(1.333,
    // 1.469) = 1.333.
    float scale = Math.min((float) metrics.widthPixels / picture.getWidth(), (float) metrics.heightPixels / picture.getHeight());
    // Integer division drops the remainder: 320 / 3 gives 106 and 426 / 3 gives 142, the sizes
    // PuzzleTest expects.
    tileWidth = (int) (picture.getWidth() * scale) / gridSize;
    tileHeight = (int) (picture.getHeight() * scale) / gridSize;
    // Rescaling to exactly gridSize tiles per side (318 x 426 in that example) keeps every tile
    // crop inside the bitmap.
    picture = Bitmap.createScaledBitmap(picture, gridSize * tileWidth, gridSize * tileHeight, true);

    List<Integer> pieces = new ArrayList<Integer>();
    for (int piece = 0; piece < gridSize * gridSize; piece++)
      pieces.add(piece);
    Collections.shuffle(pieces);

    // The grid is centred as PuzzleTouchListener expects; the tiles go beneath the help button.
    FrameLayout puzzleFrame = (FrameLayout) findViewById(R.id.puzzle_frame);
    PuzzleTouchListener touchListener = new PuzzleTouchListener(this);
    tilePositions = new int[pieces.size()];
    for (int slot = 0; slot < tilePositions.length; slot++)
    {
      int piece = pieces.get(slot);
      tilePositions[slot] = piece;

      ImageView tile = new ImageView(this);
      // Piece p comes from column p % gridSize and row p / gridSize, so on a grid of 3, piece 5 is
      // cut from x 212, y 142.
      tile.setImageBitmap(Bitmap.createBitmap(picture, (piece % gridSize) * tileWidth, (piece / gridSize) * tileHeight, tileWidth, tileHeight));
      tile.setTag(piece);
      tile.setOnTouchListener(touchListener);
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(tileWidth, tileHeight);
      // The leftover screen space is split evenly: (320 - 318) / 2 = 1 pixel on the left and (470
      // - 426) / 2 = 22 on top. Slot s then sits s % gridSize columns and s / gridSize rows in.
      layoutParams.setMargins((metrics.widthPixels - gridSize * tileWidth) / 2 + (slot % gridSize) * tileWidth, (metrics.heightPixels - gridSize * tileHeight) / 2 + (slot / gridSize) * tileHeight, 0, 0);
      tile.setLayoutParams(layoutParams);
      tileViews.add(tile);
      puzzleFrame.addView(tile, 0);
    }
  }

  /**
   * When every piece is in its own slot, stores the picture as solved at this level, locks the
   * tiles and offers to share the picture.
   */
  void checkPuzzleSolved()
  {
    // The loop returns at the first slot holding another piece, so an unsolved board costs at most
    // one pass.
    for (int slot = 0; slot < tilePositions.length; slot++)
      if (tilePositions[slot] != slot)
        return;

    // Progress is stored for this level only: PuzzleTest reads it back as 100 at level 3 and finds
    // other levels untouched.
    ImagePrefs.setImageProgress(this, level, selectedImageIndex);
    // Setting inputLocked before the dialog stops further drags from changing the solved board.
    inputLocked = true;
    new AlertDialog.Builder(this)
        .setMessage(R.string.puzzle_solved)
        .setPositiveButton(R.string.share, (dialog, which) -> new PuzzleShareImageListener(this).onAction())
        .setNegativeButton(R.string.close, null)
        .show();
  }
}
