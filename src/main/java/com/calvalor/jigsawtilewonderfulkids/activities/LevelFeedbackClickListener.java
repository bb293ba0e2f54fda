/*
 * Starts the feedback action of AppActions on a click, passing the level screen given at
 * construction as the context.
 */
package com.calvalor.jigsawtilewonderfulkids.activities;

import android.view.View;

import com.androidplus.utils.AppActions;

final class LevelFeedbackClickListener implements View.OnClickListener
{
  @Override
  public void onClick(View v)
  {
    AppActions.sendFeedback(levelActivity);
  }

  LevelFeedbackClickListener(LevelActivity levelActivity)
  {
    this.levelActivity = levelActivity;
  }

  final LevelActivity levelActivity;
}
