package com.calvalor.jigsawtilewonderfulkids.activities;

import android.support.v4.view.bt;

final class GalleriesPageChangeListener implements bt
{

  @Override
  public void a(int position, float positionOffset, int positionOffsetPixels) {

  }

  /**
   * Shows the name of the sub-gallery of the current page.
   */
  @Override
  public void t(int position)
  {
    // Uses the pager's current item rather than the position argument. That item must be a valid
    // index into subGalleriesName.
    galleriesActivity.subGalleryName.setText(galleriesActivity.subGalleriesName[galleriesActivity.viewPager.getCurrentItem()]);
  }

  @Override
  public void u(int state) {

  }

  GalleriesPageChangeListener(GalleriesActivity galleriesActivity) {this.galleriesActivity = galleriesActivity;}

  final GalleriesActivity galleriesActivity;
}
