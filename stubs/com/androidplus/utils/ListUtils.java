package com.androidplus.utils;

import org.json.JSONArray;

import java.util.List;

/** Replacement for the androidplus list helpers. */
public final class ListUtils
{
  /** The list as a JSON array, such as [0,0]. */
  public static String serialize(List list)
  {
    return new JSONArray(list).toString();
  }
}
