/*
 * Starts the app-sharing action of AppActions when the view is clicked, with the galleries screen
 * given at construction as the context.
 */
package com.calvalor.jigsawtilewonderfulkids.activities;

import android.view.View;

import com.androidplus.utils.AppActions;

final class GalleriesShareClickListener implements View.OnClickListener
{
  @Override
  public void onClick(View v)
  {
    AppActions.shareApp(galleriesActivity);
  }

  GalleriesShareClickListener(GalleriesActivity galleriesActivity)
  {
    this.galleriesActivity = galleriesActivity;
  }

  final GalleriesActivity galleriesActivity;
}
