/*
 * Opens the developer page for a fixed developer name through AppActions on a click, with the
 * galleries screen passed at construction as the context.
 */
package com.calvalor.jigsawtilewonderfulkids.activities;

import android.view.View;

import com.androidplus.utils.AppActions;

final class GalleriesDeveloperPageClickListener implements View.OnClickListener
{
  @Override
  public void onClick(View view)
  {
    AppActions.openDeveloperPage(galleriesActivity, "ExampleStudio");
  }

  GalleriesDeveloperPageClickListener(GalleriesActivity galleriesActivity)
  {
    this.galleriesActivity = galleriesActivity;
  }

  final GalleriesActivity galleriesActivity;
}
