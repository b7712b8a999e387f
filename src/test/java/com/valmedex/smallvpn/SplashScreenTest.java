/*
 * Launches SplashScreen under Robolectric against a new stub ApiServer for each test. That
 * server's /remoteconfig answers with url and homepage both set to its own root URL. The
 * remoteconfig.url system property is JVM-wide, so start sets it and stop clears it, which keeps
 * one test's server from reaching the next. The tests check where a fetched URL ends up, that the
 * defaults stay when there is nothing to fetch, and that a second launch reuses the first fetch.
 */
package com.valmedex.smallvpn;

import static com.valmedex.smallvpn.TestHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import app.network.ApiClient;

import com.valmedex.smallvpn.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    ApiServer server;

    @Before
    public void start() throws Exception {
        server = TestHost.startServer();
        System.setProperty("remoteconfig.url", server.url + "remoteconfig");
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("remoteconfig.url");
    }

    SplashScreen launch() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // await gives up after 20 s, so a splash that never finishes fails the test here rather
        // than hanging it.
        assertTrue(await(splash::isFinishing));
        return splash;
    }

    @Test
    public void fetchedUrlBecomesTheBaseUrlsAndMainStarts() throws Exception {
        SplashScreen splash = launch();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences prefs = splash.getSharedPreferences(splash.getPackageName() + "_preferences", 0);
        assertEquals(server.url, prefs.getString("url", null));
        assertEquals(server.url, prefs.getString("homepage", null));
        assertEquals(server.url + "base/", ApiClient.baseUrl);
        assertEquals(server.url + "file/", ApiClient.configBaseUrl);
    }

    @Test
    public void withNothingToFetchTheDefaultsStand() throws Exception {
        // With no property the stub fetch handler returns a task of null, so nothing is activated
        // and the base URL keeps its default.
        System.clearProperty("remoteconfig.url");
        launch();
        assertEquals("http://localhost:8080/base/", ApiClient.baseUrl);
    }

    @Test
    public void aFetchYoungerThanTheIntervalIsReused() throws Exception {
        launch();
        ApiServer other = TestHost.startServer();
        System.setProperty("remoteconfig.url", other.url + "remoteconfig");
        launch();
        // The second server is stopped before the assertion, so a failing assertion does not leave
        // it running.
        other.stop();
        // The second launch comes within the minimum fetch interval, 12 hours by default in the
        // stub settings, so the first fetch is reused and the second server's URL is never read.
        assertEquals(server.url + "base/", ApiClient.baseUrl);
    }
}
