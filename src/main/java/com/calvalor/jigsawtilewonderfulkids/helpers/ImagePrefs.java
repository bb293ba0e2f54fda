/*
 * Static helpers around shared preferences and asset paths: per-level, per-image progress flags,
 * the stored picture height/width ratio, and zero-padded asset file names.
 */
package com.calvalor.jigsawtilewonderfulkids.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.androidplus.utils.PrefsUtils;

public final class ImagePrefs
{
    /** The result returned if user hasn't played on the specified image. */
    public static final int DEFAULT_IMAGE_RESULT  = -1;
    

    public static final String KEY_RATE_US = "RateUs";

    public static String           heightToWidthKey   = "ImageHeightToWidth";

    public static void setImageProgress( Context context, int level, int imageIndex )
    {
        // The key combines level and index, so level 3, image 5 gives IMAGE_3_5; this method
        // always writes 100.
        PrefsUtils.putInt( context, "IMAGE_" + level + "_" + imageIndex, 100 );
    }

    public static int getImageProgress( Context context, int level, int imageIndex )
    {
        // Callers treat any stored value as solved when they compare it against
        // DEFAULT_IMAGE_RESULT.
        return PrefsUtils.getInt( context, "IMAGE_" + level + "_" + imageIndex, DEFAULT_IMAGE_RESULT );
    }

    public static String getThumbPath( int imageIndex )
    {
        String thumbIndexStr = (imageIndex + 1) + "";
        // Pads the 1-based number to three digits: index 0 gives thumbs/001.jpg, index 9 gives
        // 010, and index 99 stays 100.
        if( thumbIndexStr.length() < 2 )
            thumbIndexStr = "00" + thumbIndexStr;
        else if( thumbIndexStr.length() < 3 ) thumbIndexStr = "0" + thumbIndexStr;

        return "thumbs/" + thumbIndexStr + ".jpg";
    }

    public static String getImagePath( int imageIndex )
    {
        String imageIndexStr = (imageIndex + 1) + "";
        if( imageIndexStr.length() < 2 )
            imageIndexStr = "00" + imageIndexStr;
        else if( imageIndexStr.length() < 3 ) imageIndexStr = "0" + imageIndexStr;

        return "images/" + imageIndexStr + ".jpg";
    }

    public static void setImageHeightRatio( Context context, float heightRatio )
    {
        PrefsUtils.init( context );
        SharedPreferences.Editor prefsEditor = PrefsUtils.preferences.edit();
        prefsEditor.putFloat( heightToWidthKey, heightRatio );
        // commit writes synchronously and returns only after the value is stored.
        prefsEditor.commit();
    }
    
    public static float getImageHeightRatio( Context context, float defaultValue )
    {
        PrefsUtils.init( context );
        // Returns 1 when no ratio has been stored yet.
        return PrefsUtils.preferences.getFloat( heightToWidthKey, 1f );
    }
}
