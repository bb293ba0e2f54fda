/*
 * Tests the start screen shown after a picture is tapped. It covers how the preview is sized from
 * the stored height ratio against the screen, the back and start buttons, restoring the chosen
 * picture and level on recreation, and shrinking the start button's text. choice is a direct
 * intent for picture 3 at level 3, which tests use without going through the galleries.
 */
package com.calvalor.jigsawtilewonderfulkids.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.ImageView;

import com.androidplus.utils.BitmapUtils;
import com.calvalor.jigsawtilewonderfulkids.R;
import com.calvalor.jigsawtilewonderfulkids.helpers.AppLaunch;
import com.calvalor.jigsawtilewonderfulkids.helpers.ImagePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartPuzzleTest
{
  private final Intent choice = new Intent(RuntimeEnvironment.getApplication(), StartPuzzleActivity.class)
      .putExtra("SelectedImageIndex", 3).putExtra("Level", 3);

  @Test
  public void tappedPicturePreviewsThenBackClosesAndStartOpensThePuzzle()
  {
    LevelActivity levelScreen = AppLaunch.open(AppLaunch.start(), LevelActivity.class);
    levelScreen.findViewById(R.id.btn_level_5).performClick();
    GalleriesActivity galleries = AppLaunch.open(levelScreen, GalleriesActivity.class);
    galleries.subGalleries.get(0).getView().findViewWithTag(7).performClick();
    StartPuzzleActivity startScreen = AppLaunch.open(galleries, StartPuzzleActivity.class);

    // The stored 4:3 ratio is taller than 75% of the 320 x 470 screen: the height governs.
    ImageView preview = (ImageView) startScreen.findViewById(R.id.iv_selected_image);
    // 0.75 × 470 = 352.5, truncated to 352, and 352 / (4 / 3) = 264. Filling the 320 width instead
    // would need a height of about 427.
    assertEquals(352, preview.getLayoutParams().height);
    assertEquals(264, preview.getLayoutParams().width);
    assertTrue(((BitmapDrawable) preview.getDrawable()).getBitmap().sameAs(BitmapUtils.decodeAsset(startScreen, "images/008.jpg", true)));

    startScreen.findViewById(R.id.btn_back_start_puzzle).performClick();
    assertTrue(startScreen.isFinishing());
    assertNull(shadowOf(startScreen).getNextStartedActivity());

    // A fresh start screen is built from the same intent, since the first one has finished.
    startScreen = Robolectric.buildActivity(StartPuzzleActivity.class, startScreen.getIntent()).setup().get();
    startScreen.findViewById(R.id.btn_start_puzzle).performClick();
    assertTrue(startScreen.isFinishing());
    Intent puzzle = shadowOf(startScreen).getNextStartedActivity();
    assertEquals(PuzzleActivity.class.getName(), puzzle.getComponent().getClassName());
    // The puzzle gets the level and picture chosen in the galleries, 5 and 7.
    assertEquals(5, puzzle.getIntExtra("Level", 0));
    assertEquals(7, puzzle.getIntExtra("SelectedImageIndex", 0));
  }

  @Test
  public void savedChoiceWinsOverTheExtrasAfterRecreation()
  {
    ActivityController<StartPuzzleActivity> controller = Robolectric.buildActivity(StartPuzzleActivity.class, choice).setup();
    // The fields set here go into the saved state, which must win over the intent's 3 and 3 after
    // recreate.
    controller.get().selectedImageIndex = 9;
    controller.get().level = 4;
    controller.recreate();

    controller.get().findViewById(R.id.btn_start_puzzle).performClick();
    Intent puzzle = shadowOf(controller.get()).getNextStartedActivity();
    assertEquals(4, puzzle.getIntExtra("Level", 0));
    assertEquals(9, puzzle.getIntExtra("SelectedImageIndex", 0));
  }

  @Test
  public void widePictureTakesTheScreenWidth()
  {
    // A ratio of 1 makes the full-width preview 320 high, under the 352 limit, so the width
    // governs.
    ImagePrefs.setImageHeightRatio(RuntimeEnvironment.getApplication(), 1f);
    ImageView preview = (ImageView) Robolectric.buildActivity(StartPuzzleActivity.class, choice).setup().get().findViewById(R.id.iv_selected_image);
    assertEquals(320, preview.getLayoutParams().width);
    assertEquals(320, preview.getLayoutParams().height);
  }

  @Test
  public void buttonTextShrinksToTheButtonWidthOnceTheWindowHasItsSize()
  {
    StartPuzzleActivity startScreen = Robolectric.buildActivity(StartPuzzleActivity.class, choice).setup().get();
    Button start = (Button) startScreen.findViewById(R.id.btn_start_puzzle);
    float textSize = start.getTextSize();
    // This long text cannot fit the button at its default size.
    start.setText("Start the puzzle of this lovely picture");

    // Focus is given by hand, as the window would get it once laid out.
    startScreen.onWindowFocusChanged(true);

    assertTrue(start.getTextSize() < textSize);
    // The bound is the button's width less its total padding, the same space ViewUtils.adjustView
    // fits text to.
    assertTrue(start.getPaint().measureText(start.getText().toString()) <= start.getWidth() - start.getTotalPaddingLeft() - start.getTotalPaddingRight());
  }
}
