/*
 * Shows the picture whose index arrives in the selected-image extra, loaded from the path
 * ImagePrefs gives for that index, in a single image view.
 */
package com.calvalor.jigsawtilewonderfulkids.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.androidplus.utils.ImageUtils;
import com.calvalor.jigsawtilewonderfulkids.R;
import com.calvalor.jigsawtilewonderfulkids.helpers.ImagePrefs;

// Shows the whole picture of the puzzle being solved.
public class HelpActivity extends Activity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.help);

    // This is the same extra key PuzzleActivity reads, so the help matches the puzzle. Without the
    // extra, picture 0 is shown.
    int selectedImageIndex = getIntent().getIntExtra(StartPuzzleActivity.EXTRA_SELECTED_IMAGE_INDEX, 0);
    ImageView helpImage = (ImageView) findViewById(R.id.iv_help_image);
    helpImage.setImageDrawable(ImageUtils.loadDrawable(this, ImagePrefs.getImagePath(selectedImageIndex), true));
  }
}
