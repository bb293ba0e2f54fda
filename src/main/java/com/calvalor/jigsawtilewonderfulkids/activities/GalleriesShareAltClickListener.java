/*
 * Starts the app-sharing action of AppActions on a click, using the galleries screen supplied at
 * construction as the context.
 */
package com.calvalor.jigsawtilewonderfulkids.activities;

import android.view.View;

import com.androidplus.utils.AppActions;

final class GalleriesShareAltClickListener implements View.OnClickListener
{
  @Override
  public void onClick(View view)
  {
    AppActions.shareApp(galleriesActivity);
  }

  GalleriesShareAltClickListener(GalleriesActivity galleriesActivity)
  {
    this.galleriesActivity = galleriesActivity;
  }

  final GalleriesActivity galleriesActivity;
}
