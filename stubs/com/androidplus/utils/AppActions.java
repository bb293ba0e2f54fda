package com.androidplus.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Replacement for the androidplus app actions: the store and share intents they send. */
public final class AppActions
{
  public static void shareApp(Activity activity)
  {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
    activity.startActivity(intent);
  }

  /** Opens the app's store page, where players rate it and leave a review. */
  public static void sendFeedback(Activity activity)
  {
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
  }

  public static void openDeveloperPage(Activity activity, String developerName)
  {
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + developerName)));
  }
}
