/*
 * Keeps the sub-gallery name label in step with the pager. Only page selection is handled, and
 * both scroll callbacks do nothing.
 */
package com.calvalor.jigsawtilewonderfulkids.activities;

import android.support.v4.view.ViewPager;

final class GalleriesPageChangeListener implements ViewPager.OnPageChangeListener
{

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  /**
   * Shows the name of the sub-gallery of the current page.
   */
  @Override
  public void onPageSelected(int position)
  {
    // The index comes from the pager's current item, not from the position argument, and it must
    // lie within subGalleriesName.
    galleriesActivity.subGalleryName.setText(galleriesActivity.subGalleriesName[galleriesActivity.viewPager.getCurrentItem()]);
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  GalleriesPageChangeListener(GalleriesActivity galleriesActivity) {this.galleriesActivity = galleriesActivity;}

  final GalleriesActivity galleriesActivity;
}
