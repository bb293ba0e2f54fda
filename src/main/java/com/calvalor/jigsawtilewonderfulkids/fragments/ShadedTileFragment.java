/*
 * Shaded grid style: instead of a frame drawable, it puts a colored shade view under each
 * thumbnail, darker for solved tiles, and adds a bottom-left icon to solved tiles. Both branches
 * of decorateTile call createShadeView and insert the result at child index 0. That places the
 * shade first in the FrameLayout's drawing order, beneath the thumbnail and frame that
 * populateGrid added earlier.
 */
package com.calvalor.jigsawtilewonderfulkids.fragments;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;

import com.androidplus.utils.ViewUtils;
import com.calvalor.jigsawtilewonderfulkids.R;

public final class ShadedTileFragment extends TileGridFragment
{

    @Override
    protected final void setGridBackground()
    {
        gridFrame.setBackgroundResource( R.drawable.frame_background_paper );
    }

    @Override
    protected final void decorateTile( FrameLayout tileContainer, ImageView thumbnail, boolean solved )
    {
        if( solved )
        {
            thumbnail.setScaleType( ImageView.ScaleType.FIT_CENTER );

            tileContainer.addView( createShadeView( solved ), 0 );

            int tileSize = tileContainer.getLayoutParams().width;

            ImageView solvedIndicatorIcon = new ImageView( getActivity() );
            LayoutParams layoutParams = new LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT );
            // The icon is 25% of the tile's pixel width, for example 86 px for a 346 px tile. It
            // is added last, so it lies over the shade and the thumbnail.
            layoutParams.height = (int)( tileSize * 0.25 );
            layoutParams.width = layoutParams.height;
            layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
            solvedIndicatorIcon.setLayoutParams( layoutParams );
            solvedIndicatorIcon.setImageResource( R.drawable.solved_indicator_icon2 );
            solvedIndicatorIcon.requestLayout();
            tileContainer.addView( solvedIndicatorIcon );
        }
        else
        {
            ImageView shadeView = createShadeView( solved );
            tileContainer.addView( shadeView, 0 );
        }
    }

    /**
     * Builds a full-size, centered shade with 8 px left and right margins; the solved flag only
     * chooses its color.
     */
    private ImageView createShadeView( boolean solved )
    {
        ImageView shadeView = new ImageView( getActivity() );
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT );
        layoutParams.height = LayoutParams.MATCH_PARENT;
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.leftMargin = layoutParams.rightMargin = 8;
        layoutParams.gravity = Gravity.CENTER;
        shadeView.setLayoutParams( layoutParams );

        // Both colors use alpha 210. Solved tiles get the darker gray (70, 70, 70) and unsolved
        // tiles the lighter one (170, 170, 170).
        if( solved )
        {
            shadeView.setBackgroundColor( Color.argb( 210, 70, 70, 70 ) );
        }
        else
        {
            shadeView.setBackgroundColor( Color.argb( 210, 170, 170, 170 ) );
        }
        shadeView.requestLayout();
        return shadeView;
    }

    @Override
    protected final void styleTile( ImageView thumbnailFrame )
    {
        // Clears the frame view's background, so this style shows no frame drawable around
        // thumbnails.
        ViewUtils.setBackground( thumbnailFrame, null );
    }
}
