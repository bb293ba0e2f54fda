/*
 * Wires the level screen's buttons: three level buttons and share, feedback and developer-page
 * buttons, each with its own listener class given this activity. As the tests show, the level
 * buttons open the galleries with a Level extra of 3, 4 or 5.
 */
package com.calvalor.jigsawtilewonderfulkids.activities;

import android.app.Activity;
import android.os.Bundle;

import com.calvalor.jigsawtilewonderfulkids.R;

// The level screen: the player picks the puzzle size, or shares the app, rates it or visits the
// developer's page.
public class LevelActivity extends Activity
{
  /**
   * The last level picked, passed on to the galleries screen.
   */
  int level = 3;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.level);

    // Each button id must exist in the level layout: findViewById returns null otherwise, and
    // setting the listener would throw.
    findViewById(R.id.btn_level_3).setOnClickListener(new SelectLevel3ClickListener(this));
    findViewById(R.id.btn_level_4).setOnClickListener(new SelectLevel4ClickListener(this));
    findViewById(R.id.btn_level_5).setOnClickListener(new SelectLevel5ClickListener(this));
    findViewById(R.id.btn_share).setOnClickListener(new LevelShareClickListener(this));
    findViewById(R.id.btn_feedback).setOnClickListener(new LevelFeedbackClickListener(this));
    findViewById(R.id.btn_developer_page).setOnClickListener(new LevelDeveloperPageClickListener(this));
  }
}
