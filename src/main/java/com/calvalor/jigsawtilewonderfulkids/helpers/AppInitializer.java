/*
 * Process-wide setup kept in a single instance, created by the first getInstance call. It points
 * the Updater at the app's data files, schedules a repeating UpdateTask, applies ad types from the
 * cached config, and stores the picture height/width ratio used to size thumbnails. It also
 * registers itself as the Updater's listener, so onConfigChanged reapplies ad types and resets ad
 * request counters when a new config arrives. Static fields hold the image count, the fixed layout
 * mode and the column count.
 */
package com.calvalor.jigsawtilewonderfulkids.helpers;

import android.app.Activity;
import android.graphics.Bitmap;

import com.androidplus.ads.manager.AdsManager;
import com.androidplus.update.ServerFilesManager;
import com.androidplus.update.UpdateTask;
import com.androidplus.update.Updater;
import com.androidplus.update.listeners.ConfigListener;
import com.androidplus.update.models.ConfigFile;
import com.androidplus.utils.BitmapUtils;
import com.androidplus.utils.ListUtils;
import com.androidplus.utils.PrefsUtils;
import com.calvalor.jigsawtilewonderfulkids.types.LayoutMode;

import java.util.ArrayList;
import java.util.Timer;

public final class AppInitializer implements ConfigListener
{
    public static final int        COUNT_IMAGES       = 40;
    public static final int        COUNT_SOLVED_IMAGES  = 7;

    public static final String     PUBLISHER_NAME     = "ExamplePublisher";
    public static final LayoutMode layoutMode         = LayoutMode.AE;

    /**
     * Overwritten on every grid build from the current orientation.
     */
    public static int              columnCount        = 4;                  // default for landscape

    /**
     * Stays 1, meaning square, when the sample picture cannot be decoded.
     */
    private static float           imageRatio         = 1f;

    static AppInitializer          instance;

    /** The main activity of the application. */
    Activity                       activity;

    /** The updater used for server collaboration. */
    Updater                        updater;

    /** The ads manager. */
    AdsManager                     adsManager;

    static final String            appFileUrl          = "http://www.updates.example/apps/data/ae_jigsawtilewonderfulkids";
	static final String			   appFileVersionUrl   = "http://www.updates.example/apps/data/ae_jigsawtilewonderfulkids_version";
	static final String			   baseUrl			   = "http://www.updates.example/apps/data/";
	static final String            serverFileName      = "ae_jigsawtilewonderfulkids";

    private AppInitializer( Activity activity )
    {
        this.activity = activity;

        // init updater and sync options
        updater = Updater.getInstance( activity );
        adsManager = AdsManager.getInstance();

        updater.appFileUrl = appFileUrl;
        updater.appFileVersionUrl = appFileVersionUrl;
        updater.refreshSettings();
        // The puzzle screen reads the ads level of the app config through this manager.
        ServerFilesManager.getInstance( activity );

        updater.listener = this;
        
        // check for updates every 8 hours
        updater.timer = new Timer();
        // The first check runs immediately with zero delay, then repeats on that period.
        updater.timer.schedule( new UpdateTask( updater ), 0L, 28800000L );

        // Ad types are applied only when a config file is read; otherwise the ads manager keeps
        // what it already had.
        ConfigFile configFile = updater.readConfigFile( true );
        if( configFile != null )
        {
            adsManager.setAdTypes( activity, configFile.getAdTypes() );
        }

        // how much page elongation (height/width)
        String sampleImagePath = ImagePrefs.getImagePath( 1 );
        Bitmap bitmap = BitmapUtils.decodeAsset( this.activity, sampleImagePath, true );
        if( bitmap != null )
        {
            // The ratio is height over width. A 600 x 800 picture gives 800 / 600 = 1.333, so
            // tiles come out about a third taller than wide.
            imageRatio = ( (float)bitmap.getHeight() ) / bitmap.getWidth();
        }

        ImagePrefs.setImageHeightRatio( this.activity, imageRatio );

        if( bitmap != null )
        {
            // Recycled only after its width and height have been read for the ratio.
            bitmap.recycle();
        }
    }

    public static AppInitializer getInstance( Activity activity )
    {
        // The activity argument matters only on the first call; later calls return the existing
        // instance.
        if( instance == null ) instance = new AppInitializer( activity );
        return instance;
    }

    @Override
    public final void onConfigChanged( ConfigFile file )
    {
        // A null config is ignored, leaving settings and counters untouched.
        if ( file != null )
        {
            updater.refreshSettings();
            adsManager.setAdTypes( activity, file.getAdTypes() );

            // reset the ad request counters
            for( int index = 0; index < adsManager.adTypes.size(); index++ )
            {
                adsManager.adRequestCounters.set( index, 0 );
            }
            PrefsUtils.putString( adsManager.activity, "CountersOfAdsRequests", ListUtils.serialize( adsManager.adRequestCounters ) );
            PrefsUtils.putString( adsManager.activity, "CountersOfAppsAdsRequests", ListUtils.serialize( new ArrayList<Integer>() ) );
        }
    }

}
