package com.calvalor.jigsawtilewonderfulkids.activities;

import android.view.View;

final class GalleriesPreviousClickListener implements View.OnClickListener
{
  @Override
  public void onClick(View view)
  {
    // Adding the size before subtracting keeps the result non-negative. From item 0 of 5
    // sub-galleries, (5 + 0 - 1) % 5 = 4, wrapping to the last one. An empty subGalleries list
    // throws ArithmeticException.
    int index          = (galleriesActivity.subGalleries.size() + galleriesActivity.viewPager.getCurrentItem() - 1) % galleriesActivity.subGalleries.size();
    galleriesActivity.viewPager.setCurrentItem(index);
    galleriesActivity.subGalleryName.setText(galleriesActivity.subGalleriesName[index]);
  }

  GalleriesPreviousClickListener(GalleriesActivity galleriesActivity)
  {
    this.galleriesActivity = galleriesActivity;
  }

  final GalleriesActivity galleriesActivity;
}
