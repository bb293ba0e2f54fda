/*
 * Starts the feedback action of AppActions when the view is clicked, passing the galleries screen
 * given at construction as the context.
 */
package com.calvalor.jigsawtilewonderfulkids.activities;

import android.view.View;

import com.androidplus.utils.AppActions;

final class GalleriesFeedbackClickListener implements View.OnClickListener
{
  @Override
  public void onClick(View v)
  {
    AppActions.sendFeedback(galleriesActivity);
  }

  GalleriesFeedbackClickListener(GalleriesActivity galleriesActivity)
  {
    this.galleriesActivity = galleriesActivity;
  }

  final GalleriesActivity galleriesActivity;
}
