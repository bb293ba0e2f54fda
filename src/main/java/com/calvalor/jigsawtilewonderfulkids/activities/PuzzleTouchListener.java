package com.calvalor.jigsawtilewonderfulkids.activities;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.androidplus.ads.manager.AdsManager;
import com.androidplus.update.ServerFilesManager;

final class PuzzleTouchListener implements View.OnTouchListener
{
  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    // While input is locked, every touch is consumed and nothing moves.
    if (puzzleActivity.inputLocked)
      return true;

    // If the touch event is for beginning
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      // Only one tile can be dragged at a time. The flag is cleared here and set again on the
      // dragged tile's ACTION_UP or ACTION_CANCEL.
      if (puzzleActivity.canPickTile == false)
        return true;

      puzzleActivity.canPickTile                            = false;

      // Track the start position of this tile so that when the tile is dropped it can be dropped on another tile to perform a switch
      int viewX                                             = (int) (view.getLeft() + event.getX());
      int viewY                                             = (int) (view.getTop() + event.getY());
      // Converts screen coordinates to a grid slot, with the grid centred on screen. Take a
      // 1080x1920 screen, gridSize 4 and 250 px tiles. The left offset is (1080 - 1000) / 2 = 40,
      // and half the vertical space is 460. A touch at (300, 800) gives column (300 - 40) / 250 =
      // 1 and row 340 / 250 = 1, so index 1 + 1 * 4 = 5.
      int viewYOrigin                                       = puzzleActivity.getResources().getDisplayMetrics().heightPixels - puzzleActivity.gridSize * puzzleActivity.tileHeight; // Vertical space left around the grid
      int viewYPos                                          = viewY - viewYOrigin / 2;
      puzzleActivity.selectedTileIndex                      = (viewX - (puzzleActivity.getResources().getDisplayMetrics().widthPixels - puzzleActivity.gridSize * puzzleActivity.tileWidth) / 2) / puzzleActivity.tileWidth + (viewYPos / puzzleActivity.tileHeight) * puzzleActivity.gridSize;
      // The tag picks out the dragged view for later MOVE events. The index drives the swap on
      // release.
      puzzleActivity.selectedTileTag   = (int) view.getTag();
      view.bringToFront(); // Bring the tile to the top (z-order) so that is always displayed while dragging
    }
    else if (event.getAction() == MotionEvent.ACTION_MOVE)
    {
      // If this is the tile matching the touch event, then let it follow the path of the touch event
      if (puzzleActivity.selectedTileTag == (int) view.getTag())
      {
        FrameLayout.LayoutParams lParam = (FrameLayout.LayoutParams) view.getLayoutParams();
        // Offsets by half a tile so the tile stays centred under the finger.
        lParam.setMargins((int) (view.getLeft() + event.getX()) - puzzleActivity.tileWidth / 2, (int) (view.getTop() + event.getY()) - puzzleActivity.tileHeight / 2, 0, 0);
        view.setLayoutParams(lParam);
        view.requestLayout();
      }
    }
    else if (event.getAction() == MotionEvent.ACTION_UP && puzzleActivity.selectedTileTag == (int) view.getTag())
    {
      // Tile was dropped so a tile switch may have been triggered
      // Check if the destination area matches a valid drop spot
      int viewX              = (int) (view.getLeft() + event.getX());
      int viewYOrigin        = puzzleActivity.getResources().getDisplayMetrics().heightPixels - puzzleActivity.gridSize * puzzleActivity.tileHeight; // Vertical space left around the grid
      int viewY              = (int) (view.getTop() + event.getY()) - viewYOrigin / 2;

      // Check the tile that the dragged tile was dropped onto
      int x0 = (viewX - (puzzleActivity.getResources().getDisplayMetrics().widthPixels - puzzleActivity.gridSize * puzzleActivity.tileWidth) / 2) / puzzleActivity.tileWidth;
      // Both axes are clamped, so a drop outside the grid lands on the nearest edge slot. This
      // keeps destinationIndex within 0 to gridSize * gridSize - 1.
      if (x0 < 0)
        x0 = 0;
      if (x0 >= puzzleActivity.gridSize)
        x0 = puzzleActivity.gridSize - 1;
      int y0 = viewY / puzzleActivity.tileHeight;
      if (y0 < 0)
        y0 = 0;
      if (y0 >= puzzleActivity.gridSize)
        y0 = puzzleActivity.gridSize - 1;
      int destinationIndex = x0 + y0 * puzzleActivity.gridSize;

      // Update the positions list to record that a tile switch was triggered
      int value;

      // The logical positions are swapped before the views, and checkPuzzleSolved runs only after
      // both are in place.
      value                                           = puzzleActivity.tilePositions[puzzleActivity.selectedTileIndex];
      puzzleActivity.tilePositions[puzzleActivity.selectedTileIndex]      = puzzleActivity.tilePositions[destinationIndex];
      puzzleActivity.tilePositions[destinationIndex]                      = value;

      // Grid position of the slot the dragged tile was picked from
      FrameLayout.LayoutParams lParam = (FrameLayout.LayoutParams) puzzleActivity.tileViews.get(puzzleActivity.selectedTileIndex).getLayoutParams();
      // Computed from the slot index rather than read from the view, because the dragged view's
      // margins currently follow the finger.
      lParam.setMargins((puzzleActivity.getResources().getDisplayMetrics().widthPixels - puzzleActivity.gridSize * puzzleActivity.tileWidth) / 2 + (puzzleActivity.selectedTileIndex % puzzleActivity.gridSize) * puzzleActivity.tileWidth, (puzzleActivity.getResources().getDisplayMetrics().heightPixels - puzzleActivity.gridSize * puzzleActivity.tileHeight) / 2 + (puzzleActivity.selectedTileIndex / puzzleActivity.gridSize) * puzzleActivity.tileHeight, 0, 0);

      // Switch tile positions by swapping the references
      // Grid layout parameters
      puzzleActivity.tileViews.get(puzzleActivity.selectedTileIndex).setLayoutParams(puzzleActivity.tileViews.get(destinationIndex).getLayoutParams());
      puzzleActivity.tileViews.get(puzzleActivity.selectedTileIndex).requestLayout();
      puzzleActivity.tileViews.get(destinationIndex).setLayoutParams(lParam);
      puzzleActivity.tileViews.get(destinationIndex).requestLayout();

      // Image view references
      ImageView tempTile = puzzleActivity.tileViews.get(puzzleActivity.selectedTileIndex);
      // Swapping the list entries keeps each tileViews index matching the grid slot its view now
      // occupies.
      puzzleActivity.tileViews.set(puzzleActivity.selectedTileIndex, puzzleActivity.tileViews.get(destinationIndex));
      puzzleActivity.tileViews.set( destinationIndex, tempTile);

      // Allow a new tile to be picked
      puzzleActivity.canPickTile = true;

      // Check if the puzzle has been solved
      puzzleActivity.checkPuzzleSolved();

      puzzleActivity.moveCount++;

      if (ServerFilesManager.instance == null)
        throw new RuntimeException("You must call ServerFilesManager.getInstance(Context context) before call this method.");
      // Moves between ads: gridSize 4 gives 16 at level 1, 24 at level 2, and 32 for any other
      // level.
      int adsLevel = ServerFilesManager.instance.getAppConfig(true).getAdsLevel();

      // Number of moves between two ads, depending on the ads level
      int threshold;
      if(adsLevel == 1)
        threshold = puzzleActivity.gridSize * puzzleActivity.gridSize;
      else if (adsLevel == 2)
        threshold = (int)(1.5  * puzzleActivity.gridSize * puzzleActivity.gridSize);
      else
        threshold = (int)(2.0  * puzzleActivity.gridSize * puzzleActivity.gridSize);

      if(puzzleActivity.moveCount >= threshold)
      {
        // The counter restarts after each ad, so ads appear once per threshold moves.
        puzzleActivity.moveCount = 0;
        AdsManager.getInstance().showAd();
      }
    }
    else if (event.getAction() == MotionEvent.ACTION_CANCEL && puzzleActivity.selectedTileTag == (int) view.getTag())
    {
      // A cancelled drag puts the tile back in the slot it was picked from, and a tile can be picked again
      FrameLayout.LayoutParams lParam = (FrameLayout.LayoutParams) view.getLayoutParams();
      lParam.setMargins((puzzleActivity.getResources().getDisplayMetrics().widthPixels - puzzleActivity.gridSize * puzzleActivity.tileWidth) / 2 + (puzzleActivity.selectedTileIndex % puzzleActivity.gridSize) * puzzleActivity.tileWidth, (puzzleActivity.getResources().getDisplayMetrics().heightPixels - puzzleActivity.gridSize * puzzleActivity.tileHeight) / 2 + (puzzleActivity.selectedTileIndex / puzzleActivity.gridSize) * puzzleActivity.tileHeight, 0, 0);
      view.setLayoutParams(lParam);
      puzzleActivity.canPickTile = true;
    }

    // Always consumes the event, so the view keeps receiving MOVE and UP for this gesture.
    return true;
  }

  PuzzleTouchListener(PuzzleActivity puzzleActivity)
  {
    this.puzzleActivity = puzzleActivity;
  }

    final PuzzleActivity puzzleActivity;
}
