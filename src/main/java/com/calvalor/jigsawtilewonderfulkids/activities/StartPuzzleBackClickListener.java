package com.calvalor.jigsawtilewonderfulkids.activities;

import android.view.View;

final class StartPuzzleBackClickListener implements View.OnClickListener
{
  /**
   * Back button on the start screen. It closes the screen without launching the puzzle.
   */
  @Override
  public void onClick(View v)
  {
    // Finish my activity so that it is never brought back to the screen
    startPuzzleActivity.finish();
  }

  StartPuzzleBackClickListener(StartPuzzleActivity startPuzzleActivity)
  {
    this.startPuzzleActivity = startPuzzleActivity;
  }

  final StartPuzzleActivity startPuzzleActivity;
}
