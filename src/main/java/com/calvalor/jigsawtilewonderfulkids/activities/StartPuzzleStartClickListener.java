package com.calvalor.jigsawtilewonderfulkids.activities;

import android.content.Intent;
import android.view.View;

final class StartPuzzleStartClickListener implements View.OnClickListener
{
  @Override
  public void onClick(View v)
  {
    // Create intent to launch the puzzle screen
    Intent puzzleIntent = new Intent(startPuzzleActivity, PuzzleActivity.class);
    // Same keys that StartPuzzleActivity.onCreate reads, so the puzzle screen gets the level and
    // image chosen here.
    puzzleIntent.putExtra(StartPuzzleActivity.EXTRA_LEVEL, startPuzzleActivity.level);
    puzzleIntent.putExtra(StartPuzzleActivity.EXTRA_SELECTED_IMAGE_INDEX, startPuzzleActivity.selectedImageIndex);

    // Launching the puzzle screen.
    startPuzzleActivity.startActivity(puzzleIntent);

    // Finish my activity so that it is never brought back to the screen
    startPuzzleActivity.finish();
  }

  StartPuzzleStartClickListener(StartPuzzleActivity startPuzzleActivity)
  {
    this.startPuzzleActivity = startPuzzleActivity;
  }

  final StartPuzzleActivity startPuzzleActivity;
}
