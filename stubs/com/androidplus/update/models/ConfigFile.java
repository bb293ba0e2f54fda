package com.androidplus.update.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the androidplus config file: a JSON object such as
 * {"adsLevel": 2, "adTypes": ["banner", "interstitial"]}. Absent values keep the defaults.
 */
public final class ConfigFile
{
  private int adsLevel = 0;
  private final List<String> adTypes = new ArrayList<String>();

  public ConfigFile()
  {
  }

  public ConfigFile(String text) throws JSONException
  {
    JSONObject json = new JSONObject(text);
    adsLevel = json.optInt("adsLevel", adsLevel);
    JSONArray types = json.optJSONArray("adTypes");
    for (int index = 0; types != null && index < types.length(); index++)
      adTypes.add(types.getString(index));
  }

  public int getAdsLevel()
  {
    return adsLevel;
  }

  public List<String> getAdTypes()
  {
    return adTypes;
  }
}
