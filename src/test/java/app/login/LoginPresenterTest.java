/*
 * Robolectric tests of the sign-in path against a local ApiServer from TestHost. Before each test,
 * ApiClient's two static base URLs are pointed at the server's base/ and file/ paths, and after
 * each test the server is stopped. The tests check that the token reaches both the server and the
 * preferences, that the main list fills, how failures show as toasts, and that ApiClient rejects
 * malformed base URLs.
 */
package app.login;

import static com.valmedex.smallvpn.TestHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import app.network.ApiClient;

import b.c.c.i.u0;

import com.valmedex.smallvpn.R;
import com.valmedex.smallvpn.TestHost;
import com.valmedex.smallvpn.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {
    ApiServer server;

    @Before
    public void start() throws Exception {
        server = TestHost.startServer();
        // The URLs are static, so every test resets them before an activity is built.
        ApiClient.baseUrl = server.url + "base/";
        ApiClient.configBaseUrl = server.url + "file/";
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theTokenReachesAllserverAndMainGetsTheServers() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // await polls until the condition holds; the server's list yields three rows.
        assertTrue(await(() -> main.adapter.getCount() == 3));
        SharedPreferences prefs = main.getSharedPreferences(main.getPackageName() + "_preferences", 0);
        // The stored token must be one the server received as a bearer, which ties the saved value
        // to the request that was sent.
        assertTrue(server.bearers.containsValue(prefs.getString("fidTOKEN", null)));
        assertEquals("US-1", main.adapter.getItem(0).name);
    }

    @Test
    public void anEmptyTokenShowsTheErrorCode() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An empty token must come back as the toast "Error 400".
        new LoginPresenter(main, new ApiClient()).saveToken(main.getSharedPreferences("p", 0), new u0(""));
        assertTrue(await(() -> "Error 400".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void theServerDownShowsNetworkFailure() throws Exception {
        // Stopping the server before onCreate makes the sign-in request fail to connect.
        server.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The expected toast nests the please_restart text inside the network_fail format.
        String expected = main.getString(R.string.network_fail, main.getString(R.string.please_restart));
        assertTrue(await(() -> expected.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void theBaseUrlMustParseAndEndInASlash() {
        // A URL without its trailing slash, and then one without a scheme, must each make the
        // ApiClient constructor throw IllegalArgumentException.
        ApiClient.baseUrl = server.url + "base";
        assertThrows(IllegalArgumentException.class, ApiClient::new);
        ApiClient.baseUrl = "localhost/base/";
        assertThrows(IllegalArgumentException.class, ApiClient::new);
    }
}
