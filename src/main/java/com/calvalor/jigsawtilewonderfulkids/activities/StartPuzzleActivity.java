/*
 * Shows a preview of the chosen image before a puzzle starts, with back and start buttons. The
 * image index and level come first from the launching intent, and any saved state then overrides
 * them. onSaveInstanceState writes both back under the same keys. The preview is sized by the
 * stored image height ratio to fit the screen width and three quarters of its height. The start
 * listener reads level and selectedImageIndex to launch PuzzleActivity.
 */
package com.calvalor.jigsawtilewonderfulkids.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.androidplus.utils.ImageUtils;
import com.calvalor.jigsawtilewonderfulkids.R;
import com.calvalor.jigsawtilewonderfulkids.types.LayoutMode;
import com.calvalor.jigsawtilewonderfulkids.helpers.AppInitializer;
import com.calvalor.jigsawtilewonderfulkids.helpers.ImagePrefs;
import com.calvalor.jigsawtilewonderfulkids.ui.ViewUtils;

public class StartPuzzleActivity extends Activity
{
  /**
   * These keys are shared by the launch intent, the saved state bundle and the intent that
   * StartPuzzleStartClickListener sends to PuzzleActivity.
   */
  public static final String EXTRA_SELECTED_IMAGE_INDEX = "SelectedImageIndex";
  public static final String EXTRA_LEVEL = "Level";

  /**
   * These are the defaults when neither the intent nor the saved state carries a value. The click
   * listeners read them directly.
   */
  int selectedImageIndex = 0;
  int level = 3;

  private ScrollView scrollView;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.start_puzzle);
    // Preview of the selected image.
    ImageView selectedImage         = (ImageView)findViewById(R.id.iv_selected_image);

    // Intent extras are read first, so that restored state, when present, takes priority.
    if (getIntent().getExtras() != null)
    {
      if (getIntent().getExtras().containsKey(EXTRA_SELECTED_IMAGE_INDEX))
        selectedImageIndex          = getIntent().getExtras().getInt(EXTRA_SELECTED_IMAGE_INDEX);

      if (getIntent().getExtras().containsKey(EXTRA_LEVEL))
        level                       = getIntent().getExtras().getInt(EXTRA_LEVEL);
    }

    if (savedInstanceState != null)
    {
      if (savedInstanceState.containsKey(EXTRA_SELECTED_IMAGE_INDEX))
        selectedImageIndex          = savedInstanceState.getInt(EXTRA_SELECTED_IMAGE_INDEX);

      if (savedInstanceState.containsKey(EXTRA_LEVEL))
        level                       = savedInstanceState.getInt(EXTRA_LEVEL);
    }

    float displayWidth              = getResources().getDisplayMetrics().widthPixels;
    // The preview may use at most three quarters of the screen height.
    float displayHeight             = getResources().getDisplayMetrics().heightPixels * 0.75f;
    // This is the height per unit of width of the available area, comparable with the image ratio.
    // For example, a 1080 x 1920 screen gives 1440 / 1080 ≈ 1.33.
    float verticalPortion           = displayHeight / displayWidth;

    float imageHeightRatio          = ImagePrefs.getImageHeightRatio(this, 1.0f);
    // When the area is proportionally taller than the image, width is the limit: a square image
    // (ratio 1.0) against 1.33 becomes 1080 x 1080. Otherwise height is the limit.
    if (verticalPortion > imageHeightRatio)
    {
      selectedImage.getLayoutParams().width = (int) displayWidth; // set width to fit the available screen horizontally;
      selectedImage.getLayoutParams().height = (int) (displayWidth * imageHeightRatio); // set height to the image ratio
    }
    else
    {
      selectedImage.getLayoutParams().height = (int) displayHeight;
      // Example: an area ratio of 1.33 and an image ratio of 1.5 give a height of 1440 and a width
      // of 1440 / 1.5 = 960.
      selectedImage.getLayoutParams().width = (int) (displayHeight / imageHeightRatio);
    }

    // The path is looked up with the same index that is saved and later passed to the puzzle.
    selectedImage.setImageDrawable(ImageUtils.loadDrawable(this, ImagePrefs.getImagePath(selectedImageIndex), true));

    scrollView = (ScrollView) findViewById(R.id.terms_of_use_scroll_view);
    // Modes AE, HA and KA each choose a background, and in any other mode the layout's own
    // background stays.
    if (AppInitializer.layoutMode == LayoutMode.AE)
      scrollView.setBackgroundResource(R.drawable.scrollview_background_ae);
    else if (AppInitializer.layoutMode == LayoutMode.HA)
      scrollView.setBackgroundResource(R.drawable.scrollview_background_ha);
    else if (AppInitializer.layoutMode == LayoutMode.KA)
      scrollView.setBackgroundResource(R.drawable.scrollview_background_ka);

    TextView backButton          = (TextView) findViewById(R.id.btn_back_start_puzzle);
    // Back only finishes this screen.
    backButton.setOnClickListener(new StartPuzzleBackClickListener(this));

    TextView startButton        = (TextView) findViewById(R.id.btn_start_puzzle);
    // Start launches PuzzleActivity with level and selectedImageIndex, then finishes this screen.
    startButton.setOnClickListener(new StartPuzzleStartClickListener(this));
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    // These use the same keys onCreate reads, so a recreated screen keeps its image and level.
    outState.putInt(EXTRA_LEVEL, level);
    outState.putInt(EXTRA_SELECTED_IMAGE_INDEX, selectedImageIndex);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus)
  {
    super.onWindowFocusChanged(hasFocus);
    // This runs on every focus change, both gaining and losing, and adjusts both buttons through
    // ViewUtils.
    ViewUtils.adjustView(this, R.id.btn_start_puzzle);
    ViewUtils.adjustView(this, R.id.btn_back_start_puzzle);
  }
}
