package com.calvalor.jigsawtilewonderfulkids.activities;

import android.view.View;

final class GalleriesNextClickListener implements View.OnClickListener
{
  @Override
  public void onClick(View v)
  {
    // Wraps from the last sub-gallery back to the first. Item 4 of 5 gives (4 + 1) % 5 = 0. An
    // empty subGalleries list throws ArithmeticException.
    int index = (galleriesActivity.viewPager.getCurrentItem() + 1) % galleriesActivity.subGalleries.size();
    galleriesActivity.viewPager.setCurrentItem(index);
    galleriesActivity.subGalleryName.setText(galleriesActivity.subGalleriesName[index]);
  }

  GalleriesNextClickListener(GalleriesActivity galleriesActivity)
  {
    this.galleriesActivity = galleriesActivity;
  }

  final GalleriesActivity galleriesActivity;
}
