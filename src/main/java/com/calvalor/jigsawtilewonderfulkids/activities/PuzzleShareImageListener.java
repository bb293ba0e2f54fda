/*
 * Runs as an ActionListener callback. It looks up the stored path for the puzzle's current image,
 * loads that bitmap, and saves a copy through ImageUtils. It then asks the system to show the
 * saved file in an app that handles images.
 */
package com.calvalor.jigsawtilewonderfulkids.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.androidplus.utils.ImageUtils;
import com.androidplus.utils.listeners.ActionListener;
import com.calvalor.jigsawtilewonderfulkids.helpers.ImagePrefs;

import java.io.File;

final class PuzzleShareImageListener implements ActionListener
{
  @Override
  public void onAction()
  {
    String imagePath     = ImagePrefs.getImagePath(puzzleActivity.selectedImageIndex);
    Bitmap imageBitmap   = ImageUtils.loadBitmap(puzzleActivity, imagePath, true);

    // The path returned by the save is what the view intent below points at.
    String savedImagePath = ImageUtils.saveBitmap(puzzleActivity, imageBitmap);

    // Open the saved image in an image viewer
    Intent viewIntent = new Intent();
    viewIntent.setAction(Intent.ACTION_VIEW);
    viewIntent.setDataAndType(Uri.fromFile(new File(savedImagePath)), "image/*");
    puzzleActivity.startActivity(viewIntent);
  }

  PuzzleShareImageListener(PuzzleActivity puzzleActivity)
  {
    this.puzzleActivity = puzzleActivity;
  }

  final PuzzleActivity puzzleActivity;
}
