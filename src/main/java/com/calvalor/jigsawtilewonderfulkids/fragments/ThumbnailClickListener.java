/*
 * Opens the puzzle screen for a tapped thumbnail. It reads the view's Integer tag, which
 * populateGrid sets to the image index, and stores it as the owner's selectedIndex. It then passes
 * that index and the owner's level as intent extras to StartPuzzleActivity.
 */
package com.calvalor.jigsawtilewonderfulkids.fragments;

import android.content.Intent;
import android.view.View;

import com.calvalor.jigsawtilewonderfulkids.activities.StartPuzzleActivity;

final class ThumbnailClickListener implements View.OnClickListener
{
    final TileGridFragment owner;

    ThumbnailClickListener( TileGridFragment ownerFragment )
    {
        owner = ownerFragment;
    }

    @Override
    public final void onClick( View view ) // thumbnail clicked.
    {
        owner.selectedIndex = (Integer)view.getTag();
        Intent intent = new Intent( owner.getActivity(), StartPuzzleActivity.class );
        intent.putExtra( "SelectedImageIndex", owner.selectedIndex );

        intent.putExtra( "Level", owner.level );
        owner.startActivity( intent );

    }
}
