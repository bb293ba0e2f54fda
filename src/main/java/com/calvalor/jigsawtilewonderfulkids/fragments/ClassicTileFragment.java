/*
 * Classic grid style: a TileGridFragment subclass that gives the grid frame and each thumbnail
 * frame fixed drawables, and marks every tile with an icon in its bottom-right corner.
 * TileGridFragment calls styleTile while building each tile. It calls decorateTile once the
 * thumbnail and frame are already in the tile container, so the icons added here draw on top of
 * both.
 */
package com.calvalor.jigsawtilewonderfulkids.fragments;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;

import com.calvalor.jigsawtilewonderfulkids.R;

public final class ClassicTileFragment extends TileGridFragment
{

    @Override
    protected final void setGridBackground()
    {
        gridFrame.setBackgroundResource(R.drawable.frame_background);
    }

    @Override
    protected final void decorateTile( FrameLayout tileContainer, ImageView thumbnail, boolean solved )
    {
        // Solved tiles switch from the CENTER_INSIDE scaling set by populateGrid to FIT_CENTER.
        // Their icon is a square 30% of the tile's pixel width, so a 346 px tile gets a 103 px
        // icon.
        if( solved )
        {
            thumbnail.setScaleType( ImageView.ScaleType.FIT_CENTER );

            int tileSize = tileContainer.getLayoutParams().width;

            ImageView solvedIcon = new ImageView( getActivity() );
            LayoutParams layoutParams = new LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT );
            layoutParams.height = (int)( tileSize * 0.3 );
            layoutParams.width = layoutParams.height;
            layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            solvedIcon.setLayoutParams( layoutParams );
            solvedIcon.setImageResource( R.drawable.solved_indicator_icon );
            solvedIcon.requestLayout();
            tileContainer.addView( solvedIcon );
        }
        else
        {
            // This reads the pixel width that populateGrid set on the container. Unsolved tiles
            // get a smaller puzzle icon at 20% of that width, for example 69 px for a 346 px tile.
            int tileSize = tileContainer.getLayoutParams().width;

            ImageView puzzleIndicatorIcon = new ImageView( getActivity() );
            LayoutParams layoutParams = new LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT );
            layoutParams.height = (int)( tileSize * 0.2 );
            layoutParams.width = layoutParams.height;
            layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            puzzleIndicatorIcon.setLayoutParams( layoutParams );
            puzzleIndicatorIcon.setImageResource( R.drawable.puzzle_indicator_icon );
            puzzleIndicatorIcon.requestLayout();
            tileContainer.addView( puzzleIndicatorIcon );
        }
    }

    @Override
    protected final void styleTile( ImageView thumbnail )
    {
        thumbnail.setBackgroundResource( R.drawable.thumbnail_frame );
    }
}
