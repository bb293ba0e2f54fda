/*
 * Starts the app-sharing action of AppActions when the view is clicked, with the level screen as
 * the context.
 */
package com.calvalor.jigsawtilewonderfulkids.activities;

import android.view.View;

import com.androidplus.utils.AppActions;

final class LevelShareClickListener implements View.OnClickListener
{
  @Override
  public void onClick(View view)
  {
    AppActions.shareApp(levelActivity);
  }

  LevelShareClickListener(LevelActivity levelActivity)
  {
    this.levelActivity = levelActivity;
  }

  final LevelActivity levelActivity;
}
