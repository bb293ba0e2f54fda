/*
 * Records level 3 on the level screen, then opens the galleries screen with that level under the
 * "Level" extra.
 */
package com.calvalor.jigsawtilewonderfulkids.activities;

import android.content.Intent;
import android.view.View;

final class SelectLevel3ClickListener implements View.OnClickListener
{
  @Override
  public void onClick(View v)
  {
    levelActivity.level = 3;
    Intent intent        = new Intent(levelActivity, GalleriesActivity.class);
    // The key matches StartPuzzleActivity.EXTRA_LEVEL, and the value is the field just set.
    intent.putExtra("Level",levelActivity.level);
    levelActivity.startActivity(intent);
  }

  SelectLevel3ClickListener(LevelActivity levelActivity)
  {
    this.levelActivity = levelActivity;
  }

  final LevelActivity levelActivity;
}
