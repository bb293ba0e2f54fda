/*
 * Opens the developer page for a fixed developer name through AppActions on a click, using the
 * level screen passed at construction as the context.
 */
package com.calvalor.jigsawtilewonderfulkids.activities;

import android.view.View;

import com.androidplus.utils.AppActions;

final class LevelDeveloperPageClickListener implements View.OnClickListener
{

  @Override
  public void onClick(View view)
  {
    AppActions.openDeveloperPage(levelActivity, "ExampleStudio");
  }

  LevelDeveloperPageClickListener(LevelActivity levelActivity)
  {
    this.levelActivity = levelActivity;
  }

  final LevelActivity levelActivity;
}
