/*
 * Framed grid style: it uses its own grid and thumbnail-frame drawables. Solved tiles get a
 * bottom-left icon, and unsolved tiles get a darkened thumbnail background. decorateTile runs
 * after populateGrid has added the thumbnail and its frame, so the icon draws above them.
 */
package com.calvalor.jigsawtilewonderfulkids.fragments;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;

import com.calvalor.jigsawtilewonderfulkids.R;

public final class FramedTileFragment extends TileGridFragment
{

    @Override
    protected final void setGridBackground()
    {
        gridFrame.setBackgroundResource( R.drawable.frame_background2 );
    }

    @Override
    protected final void decorateTile( FrameLayout tileContainer, ImageView thumbnail, boolean solved )
    {
        if( solved )
        {
            // Solved tiles replace CENTER_INSIDE scaling with FIT_CENTER. Their icon is a square
            // 30% of the tile width, anchored bottom-left.
            thumbnail.setScaleType( ImageView.ScaleType.FIT_CENTER );

            int thumbnailSize = tileContainer.getLayoutParams().width;

            ImageView solvedIndicatorIcon = new ImageView( getActivity() );
            LayoutParams layoutParams = new LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT );
            layoutParams.height = (int)( thumbnailSize * 0.3 );
            layoutParams.width = layoutParams.height;
            layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
            solvedIndicatorIcon.setLayoutParams( layoutParams );
            solvedIndicatorIcon.setImageResource( R.drawable.solved_indicator_icon3 );
            solvedIndicatorIcon.requestLayout();
            tileContainer.addView( solvedIndicatorIcon );
        }
        else
        {
        	// Unsolved tiles get no icon. The gray DARKEN filter tints the translucent black color
        	// drawable that populateGrid set as the thumbnail's background.
        	thumbnail.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.DARKEN);        	
        }
    }    

    @Override
    protected final void styleTile( ImageView thumbnailFrame )
    {
        thumbnailFrame.setBackgroundResource( R.drawable.thumbnail_frame2 );
    }
}
