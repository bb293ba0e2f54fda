/*
 * Base fragment for the puzzle picker: it builds a grid of COUNT_IMAGES thumbnail tiles in rows of
 * AppInitializer.columnCount. Subclasses supply the grid background, the frame styling and the
 * per-tile markers through three abstract hooks. onCreateView inflates the layout, finds gridFrame
 * and builds the grid. onResume clears the grid and builds it again, so solved markers follow the
 * progress stored in ImagePrefs. Each thumbnail carries its image index as a tag and a
 * ThumbnailClickListener, which writes selectedIndex and launches the puzzle with level.
 */
package com.calvalor.jigsawtilewonderfulkids.fragments;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.androidplus.ads.manager.AdsManager;
import com.androidplus.imageloader.ImageLoadQueue;
import com.androidplus.imageloader.tasks.ImageLoadTask;
import com.calvalor.jigsawtilewonderfulkids.R;
import com.calvalor.jigsawtilewonderfulkids.helpers.AppInitializer;
import com.calvalor.jigsawtilewonderfulkids.helpers.ImagePrefs;
import com.calvalor.jigsawtilewonderfulkids.types.LayoutMode;

public abstract class TileGridFragment extends Fragment
{
    public static final String ARG_LEVEL = "Level";
    protected int                selectedIndex = 0;
    /**
     * Difficulty level used to look up progress and passed to the puzzle screen; it stays 3 unless
     * the arguments hold ARG_LEVEL.
     */
    protected int                level         = 3;

    protected LinearLayout       rowContainer;
    protected FrameLayout        gridFrame;
    protected View               rootView;

    public TileGridFragment()
    {

    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        // Inflate the layout for this fragment
        rootView = inflater.inflate( R.layout.fragment_puzzle_group, container, false );

        // gridFrame must be assigned before setGridBackground runs, because every subclass sets
        // its background on it.
        gridFrame = (FrameLayout)rootView.findViewById( R.id.puzzleGridFrame );

        // Ads
        AdsManager.getInstance().showAds( getActivity() );
       
        populateGrid();

        // getArguments() must be non-null here, so the fragment needs an arguments Bundle even
        // when that Bundle holds no level.
        if( getArguments().containsKey( ARG_LEVEL ) )
        {
            level = getArguments().getInt( ARG_LEVEL );
        }

        setGridBackground();

        return rootView;
    }

    @Override
    public void onResume()
    {
        // Removing the old rows first stops the rebuild from appending a second copy of every row.
        rowContainer.removeAllViews();
        populateGrid();
        super.onResume();
    }

    /** Populate the puzzle grid. */
    private void populateGrid()
    {
        rowContainer = (LinearLayout)rootView.findViewById( R.id.puzzleGrid );

        // set the number of columns of the current orientation
        int orientation = getResources().getConfiguration().orientation;
        // Writes the shared static column count that both loops below read: 3 in portrait, 4
        // otherwise.
        if( orientation == Configuration.ORIENTATION_PORTRAIT )
            AppInitializer.columnCount = 3;
        else
            AppInitializer.columnCount = 4;

        int imageIndex = 0;
        // One row per columnCount images, rounded up: 40 images give rows 0 to 13 over 3 columns
        // and rows 0 to 9 over 4.
        for( int rowIndex = 0; rowIndex < (int)Math.ceil( AppInitializer.COUNT_IMAGES / (double)AppInitializer.columnCount ); rowIndex++ )
        {
            LinearLayout row = new LinearLayout( getActivity() );
            LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT );

            row.setLayoutParams( rowLayoutParams );
            row.requestLayout();
            row.setOrientation( LinearLayout.HORIZONTAL );
            row.setGravity( Gravity.CENTER );
            // 10 dp of vertical padding converted to pixels, for example 20 px at density 2.0.
            int pad = (int)( 10 * getResources().getDisplayMetrics().density );
            row.setPadding( 0, pad, 0, pad );

            for( int colIndex = 0; colIndex < AppInitializer.columnCount; colIndex++ )
            {
                // imageIndex always equals rowIndex * columnCount + colIndex, so this check cuts
                // the last, partial row short. With 3 columns, row 13 holds only image 39.
                if( rowIndex * AppInitializer.columnCount + colIndex >= AppInitializer.COUNT_IMAGES )
                    break; // this is probably the last row

                String thumbRelativePath = ImagePrefs.getThumbPath( imageIndex );
                FrameLayout tileContainer = new FrameLayout( getActivity() );
                LinearLayout.LayoutParams tileLayoutParams = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT );
                float marginSum = getResources().getDimension( R.dimen.puzzle_grid_margin_horizontal ) * 2;
                // Tile width divides the screen width, minus both horizontal margins, evenly by
                // the column count. A 1080 px screen with 20 px margins and 3 columns gives (1080
                // - 40) / 3 = 346 px. The height is that width times the stored height/width
                // ratio.
                tileLayoutParams.width = (int)( ( getResources().getDisplayMetrics().widthPixels - marginSum ) / AppInitializer.columnCount );
                tileLayoutParams.height = (int)( tileLayoutParams.width * ImagePrefs.getImageHeightRatio( getActivity(), 1f ) );
                tileLayoutParams.gravity = Gravity.CENTER;
                tileContainer.setLayoutParams( tileLayoutParams );
                tileContainer.requestLayout();

                ImageView thumbnail = new ImageView( getActivity() );
                thumbnail.setTag( imageIndex );
                // This translucent black background shows around the image, and it is the drawable
                // FramedTileFragment darkens on unsolved tiles.
                thumbnail.setBackgroundColor( Color.argb( 90, 0, 0, 0 ) );
                int thumbResult = ImagePrefs.getImageProgress( getActivity(), level, imageIndex );
                // Images load from cache only, unless the mode is KA and the image has stored
                // progress. With layoutMode fixed at AE, this flag is always true.
                boolean onlyCached = !( AppInitializer.layoutMode == LayoutMode.KA && thumbResult != ImagePrefs.DEFAULT_IMAGE_RESULT );
                ImageLoadTask loadTask = new ImageLoadTask( getActivity(), thumbRelativePath, thumbnail, onlyCached );
                ImageLoadQueue loadQueue = ImageLoadQueue.getInstance();

                // at most 10 tasks run at once, the rest wait in the queue
                if( loadQueue.runningTasks.size() < 10 )
                {
                    loadTask.setQueue( loadQueue );
                    loadQueue.runningTasks.add( loadTask );
                    loadTask.execute();
                }
                else
                {
                    loadQueue.pendingTasks.add( loadTask );
                }

                thumbnail.setScaleType( ImageView.ScaleType.CENTER_INSIDE );
                thumbnail.setOnClickListener( new ThumbnailClickListener( this ) );
                FrameLayout.LayoutParams thumbnailLayoutParams = new FrameLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT );
                int tileSize = tileContainer.getLayoutParams().width;
                // The thumbnail is 84% of the tile width in HA mode and 87% otherwise, for example
                // 301 px for a 346 px tile.
                if( AppInitializer.layoutMode == LayoutMode.HA )
                    thumbnailLayoutParams.width = (int)( tileSize * 0.84 );
                else
                    thumbnailLayoutParams.width = (int)( tileSize * 0.87 );
                thumbnailLayoutParams.height = (int)( thumbnailLayoutParams.width * ImagePrefs.getImageHeightRatio( getActivity(), 1f ) );
                thumbnailLayoutParams.gravity = Gravity.CENTER;
                thumbnail.setLayoutParams( thumbnailLayoutParams );
                thumbnail.requestLayout();
                tileContainer.addView( thumbnail );

                int thumbnailSize = thumbnail.getLayoutParams().width;
                ImageView thumbnailFrame = new ImageView( getActivity() );
                thumbnailFrame.setScaleType( ImageView.ScaleType.FIT_XY );

                styleTile( thumbnailFrame );

                FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT );
                // The frame is 1.1 times the thumbnail width (0.88 / 0.8), so 301 px gives 331 px
                // and the frame extends past the thumbnail on each side.
                frameLayoutParams.width = (int)( thumbnailSize / 0.8 * 0.88 );
                frameLayoutParams.height = (int)( frameLayoutParams.width * ImagePrefs.getImageHeightRatio( getActivity(), 1f ) );
                frameLayoutParams.gravity = Gravity.CENTER;
                thumbnailFrame.setLayoutParams( frameLayoutParams );
                thumbnailFrame.requestLayout();

                tileContainer.addView( thumbnailFrame );

                // Called after the thumbnail and frame are in the container, so subclasses can add
                // views above them or insert views beneath at index 0. A tile counts as solved
                // when it has any stored progress other than DEFAULT_IMAGE_RESULT.
                decorateTile( tileContainer, thumbnail, ImagePrefs.getImageProgress( getActivity(), level, imageIndex ) != ImagePrefs.DEFAULT_IMAGE_RESULT );

                row.addView( tileContainer );

                imageIndex++;
            }

            rowContainer.addView( row );
        }
    }

    /**
     * Called once per onCreateView, after gridFrame is assigned.
     */
    protected abstract void setGridBackground();

    /**
     * Called once per tile. The container's layout params already hold its pixel width, which
     * subclasses use to size their icons.
     */
    protected abstract void decorateTile( FrameLayout tileContainer, ImageView thumbnail, boolean solved );

    /**
     * Called on each new frame view before its size is set and before it is added to the tile.
     */
    protected abstract void styleTile( ImageView thumbnailFrame );

}
