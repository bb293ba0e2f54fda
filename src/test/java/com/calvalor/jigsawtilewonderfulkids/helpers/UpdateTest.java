/*
 * Checks one update cycle end to end against a local HTTP server. The app is started, the updater
 * is pointed at the server's version and config files, and one update check runs directly on the
 * test thread. The test then asserts that the config's ad types reach AdsManager and that the ad
 * request counters drop to zeros, both in memory and in preferences. It also asserts that the
 * stored config yields the new ads level.
 */
package com.calvalor.jigsawtilewonderfulkids.helpers;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.androidplus.ads.manager.AdsManager;
import com.androidplus.update.ServerFilesManager;
import com.androidplus.update.UpdateTask;
import com.androidplus.update.Updater;
import com.androidplus.utils.PrefsUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest
{
  @Test
  public void newConfigFromTheServerAppliesItsAdTypesAndResetsTheAdCounters() throws Exception
  {
    // Port 0 lets the system pick a free port on the loopback address; the test reads it back
    // later through getAddress.
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    // An update check that finds the stored version unchanged returns before fetching the config,
    // so this version must differ from whatever is already stored.
    serve(server, "/version", "2");
    serve(server, "/config", "{\"adsLevel\": 2, \"adTypes\": [\"banner\", \"interstitial\"]}");
    server.start();
    try
    {
      Activity splash = AppLaunch.start();
      AdsManager ads = AdsManager.getInstance();
      ads.adRequestCounters.clear();
      // Nonzero counters such as 3 and 5 make the later check for 0, 0 show that the update reset
      // them.
      ads.adRequestCounters.addAll(Arrays.asList(3, 5));

      Updater updater = Updater.getInstance(splash);
      String address = "http://127.0.0.1:" + server.getAddress().getPort();
      updater.appFileVersionUrl = address + "/version";
      updater.appFileUrl = address + "/config";
      // Running the task directly, rather than through the updater's timer, finishes the check
      // before the assertions below.
      new UpdateTask(updater).run();

      assertEquals(Arrays.asList("banner", "interstitial"), ads.adTypes);
      assertEquals(Arrays.asList(0, 0), ads.adRequestCounters);
      PrefsUtils.init(splash);
      assertEquals("[0,0]", PrefsUtils.preferences.getString("CountersOfAdsRequests", null));
      // getAppConfig(true) reads the config text that UpdateTask saved, so level 2 shows the text
      // was stored and not only passed to the listener.
      assertEquals(2, ServerFilesManager.instance.getAppConfig(true).getAdsLevel());
    }
    finally
    {
      // Stopping in finally frees the port even when an assertion fails; 0 means no wait for open
      // exchanges.
      server.stop(0);
    }
  }

  private static void serve(HttpServer server, String path, String body)
  {
    server.createContext(path, exchange -> {
      // The length sent with the headers is the UTF-8 byte count, which differs from the character
      // count once a body holds non-ASCII text.
      byte[] bytes = body.getBytes("UTF-8");
      exchange.sendResponseHeaders(200, bytes.length);
      try (OutputStream out = exchange.getResponseBody())
      {
        out.write(bytes);
      }
    });
  }
}
