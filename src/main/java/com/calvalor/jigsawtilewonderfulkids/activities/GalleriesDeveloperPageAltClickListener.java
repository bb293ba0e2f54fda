/*
 * Opens the developer page for a fixed developer name through AppActions when the view is clicked,
 * using the galleries screen given at construction as the context.
 */
package com.calvalor.jigsawtilewonderfulkids.activities;

import android.view.View;

import com.androidplus.utils.AppActions;

final class GalleriesDeveloperPageAltClickListener implements View.OnClickListener
{
  @Override
  public void onClick(View view)
  {
    AppActions.openDeveloperPage(galleriesActivity, "ExampleStudio");
  }

  GalleriesDeveloperPageAltClickListener(GalleriesActivity galleriesActivity)
  {
    this.galleriesActivity = galleriesActivity;
  }

  final GalleriesActivity galleriesActivity;
}
