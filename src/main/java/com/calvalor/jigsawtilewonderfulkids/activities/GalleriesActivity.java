/*
 * Builds the galleries screen for the level in the Level extra: three sub-gallery fragments, each
 * handed that level as an argument, become the pages of a pager, and a text view shows the current
 * page's name. GalleriesPagerAdapter reads the fragment list straight from this activity, so the
 * list must be filled before the adapter is set. The page change listener and the next and
 * previous buttons are given this activity. As the tests show, they keep the name in step and wrap
 * from the last page to the first and back.
 */
package com.calvalor.jigsawtilewonderfulkids.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.calvalor.jigsawtilewonderfulkids.R;
import com.calvalor.jigsawtilewonderfulkids.fragments.ClassicTileFragment;
import com.calvalor.jigsawtilewonderfulkids.fragments.FramedTileFragment;
import com.calvalor.jigsawtilewonderfulkids.fragments.ShadedTileFragment;
import com.calvalor.jigsawtilewonderfulkids.fragments.TileGridFragment;

import java.util.ArrayList;
import java.util.List;

// The galleries screen: one pager page of thumbnails for each sub-gallery, for the level picked.
public class GalleriesActivity extends FragmentActivity
{
  ViewPager viewPager;
  /**
   * The pager's pages, one for each sub-gallery, in the order of subGalleriesName.
   */
  List<Fragment> subGalleries = new ArrayList<Fragment>();
  TextView subGalleryName;
  String[] subGalleriesName;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.galleries);

    // A missing extra falls back to level 3, the smallest of the three levels the level screen
    // offers.
    int level = getIntent().getIntExtra("Level", 3);
    subGalleries.add(new ClassicTileFragment());
    subGalleries.add(new FramedTileFragment());
    subGalleries.add(new ShadedTileFragment());
    for (Fragment subGallery : subGalleries)
    {
      // Each fragment gets its own Bundle, and the arguments are set here before setAdapter below
      // lets the pager add the fragments.
      Bundle arguments = new Bundle();
      arguments.putInt(TileGridFragment.ARG_LEVEL, level);
      subGallery.setArguments(arguments);
    }

    subGalleriesName = getResources().getStringArray(R.array.sub_galleries_name);
    subGalleryName = (TextView) findViewById(R.id.sub_gallery_name);

    viewPager = (ViewPager) findViewById(R.id.pager);
    viewPager.setAdapter(new GalleriesPagerAdapter(this));
    viewPager.setOnPageChangeListener(new GalleriesPageChangeListener(this));
    // Right after setAdapter the current item is 0, so the first name shows. The names array needs
    // at least as many entries as there are pages.
    subGalleryName.setText(subGalleriesName[viewPager.getCurrentItem()]);

    findViewById(R.id.btn_next).setOnClickListener(new GalleriesNextClickListener(this));
    findViewById(R.id.btn_previous).setOnClickListener(new GalleriesPreviousClickListener(this));
    findViewById(R.id.btn_share).setOnClickListener(new GalleriesShareClickListener(this));
    findViewById(R.id.btn_share_alt).setOnClickListener(new GalleriesShareAltClickListener(this));
    findViewById(R.id.btn_feedback).setOnClickListener(new GalleriesFeedbackClickListener(this));
    findViewById(R.id.btn_developer_page).setOnClickListener(new GalleriesDeveloperPageClickListener(this));
    findViewById(R.id.btn_developer_page_alt).setOnClickListener(new GalleriesDeveloperPageAltClickListener(this));
  }
}
