/*
 * Serves the pager the fragments that GalleriesActivity already built, rather than new ones, and
 * reports how many there are.
 */
package com.calvalor.jigsawtilewonderfulkids.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Hands the galleries pager its pages, the fragments of GalleriesActivity.subGalleries.
 */
final class GalleriesPagerAdapter extends FragmentPagerAdapter
{
  @Override
  public Fragment getItem(int position)
  {
    // FragmentPagerAdapter asks for an item only when that page's fragment is not yet in the
    // fragment manager.
    return galleriesActivity.subGalleries.get(position);
  }

  @Override
  public int getCount()
  {
    return galleriesActivity.subGalleries.size();
  }

  GalleriesPagerAdapter(GalleriesActivity galleriesActivity)
  {
    super(galleriesActivity.getSupportFragmentManager());
    this.galleriesActivity = galleriesActivity;
  }

  final GalleriesActivity galleriesActivity;
}
