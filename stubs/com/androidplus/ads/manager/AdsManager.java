package com.androidplus.ads.manager;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the androidplus ad service, which is not rebuilt here: it keeps the ad types and
 * their request counters and writes a log line where the real service shows an ad.
 */
public final class AdsManager
{
  private static AdsManager instance;

  public Activity activity;
  public List adTypes = new ArrayList();
  public List<Integer> adRequestCounters = new ArrayList<Integer>();

  public static AdsManager getInstance()
  {
    if (instance == null)
      instance = new AdsManager();
    return instance;
  }

  /** Keeps the counters of the ad types that stay, and gives new ones a zero counter. */
  public void setAdTypes(Activity activity, List adTypes)
  {
    this.activity = activity;
    this.adTypes = adTypes;
    while (adRequestCounters.size() < adTypes.size())
      adRequestCounters.add(0);
    while (adRequestCounters.size() > adTypes.size())
      adRequestCounters.remove(adRequestCounters.size() - 1);
  }

  public void showAds(Activity activity)
  {
    this.activity = activity;
    Log.i("AdsManager", "banner ads on " + activity.getClass().getSimpleName());
  }

  public void showAd()
  {
    Log.i("AdsManager", "ad shown");
  }
}
