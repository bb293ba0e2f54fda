/*
 * Opens the help screen on a click and hands it the index of the image being solved on the puzzle
 * screen.
 */
package com.calvalor.jigsawtilewonderfulkids.activities;

import android.content.Intent;
import android.view.View;

final class PuzzleHelpClickListener implements View.OnClickListener
{
  @Override
  public void onClick(View v)
  {
    // Create intent to launch the help screen
    Intent helpIntent       = new Intent(puzzleActivity, HelpActivity.class);
    // The key is the same string as StartPuzzleActivity.EXTRA_SELECTED_IMAGE_INDEX.
    helpIntent.putExtra("SelectedImageIndex", puzzleActivity.selectedImageIndex);

    // Launching the help screen.
    puzzleActivity.startActivity(helpIntent);
  }

  PuzzleHelpClickListener(PuzzleActivity puzzleActivity)
  {
    this.puzzleActivity = puzzleActivity;
  }

    final PuzzleActivity puzzleActivity;
}
