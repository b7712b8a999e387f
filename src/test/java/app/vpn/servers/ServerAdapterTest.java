/*
 * Robolectric tests of the server list rows, pinging, connecting, the interstitialAd callback and
 * the signal bars. Each test starts from a MainActivity whose sign-in has already failed against a
 * stopped server, so the list stays empty until show adds profiles to the shared ProfileStore,
 * passes matching entries to onLoaded and has the ListView create its rows. profile builds a
 * VpnProfile with only name, remote and status set.
 */
package app.vpn.servers;

import static com.valmedex.smallvpn.TestHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.network.ApiClient;
import app.vpn.callback.ActivityCallback;
import app.vpn.config.NetworkState;
import app.vpn.config.ProfileStore;
import app.vpn.model.ServerEntry;
import app.vpn.model.VpnProfile;

import com.valmedex.smallvpn.LaunchVPN;
import com.valmedex.smallvpn.R;
import com.valmedex.smallvpn.TestHost;
import com.valmedex.smallvpn.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ServerAdapterTest {
    ActivityController<MainActivity> controller;
    MainActivity main;

    /** The main screen, its sign-in failed against a server that is down. */
    @Before
    public void start() throws Exception {
        ApiServer server = TestHost.startServer();
        // Stopping right after starting leaves the URL pointing at a port with nothing listening,
        // so the sign-in fails to connect.
        server.stop();
        ApiClient.baseUrl = server.url + "base/";
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        String failure = main.getString(R.string.network_fail, main.getString(R.string.please_restart));
        // Waiting for the failure toast makes sure the sign-in has finished before a test adds its
        // own rows.
        assertTrue(await(() -> failure.equals(ShadowToast.getTextOfLatestToast())));
    }

    static VpnProfile profile(String name, String remote, String status) {
        VpnProfile profile = new VpnProfile();
        profile.name = name;
        profile.remote = remote;
        profile.status = status;
        return profile;
    }

    ListView show(VpnProfile... profiles) {
        List<ServerEntry> entries = new ArrayList<>();
        for (VpnProfile profile : profiles) {
            ProfileStore.getInstance(main).profiles.put(profile.getUuid().toString(), profile);
            // onLoaded only reads the uuid, so the other entry fields are blank.
            entries.add(new ServerEntry(0, "", "", "", "", profile.getUuid().toString(), 0, ""));
        }
        main.onLoaded(profiles.length, entries);
        ListView list = main.findViewById(R.id.server_list);
        // populateItems makes the ListView create its child views, so getChildAt works without a
        // real layout pass.
        shadowOf(list).populateItems();
        return list;
    }

    @Test
    public void anOnRowShowsAliasAndFlagAndAnOffRowIsHidden() {
        ListView list = show(profile("US-1", null, "ON"), profile("SG-1", null, "OFF"));
        View on = list.getChildAt(0);
        assertEquals("US-1", ((TextView) on.findViewById(R.id.vpn_item_title)).getText().toString());
        // For US-1 the alias text is US and the flag is flag_us; the connected mark stays GONE
        // because nothing is connected.
        assertEquals("US", ((TextView) on.findViewById(R.id.vpn_item_title_alias)).getText().toString());
        assertEquals(R.drawable.flag_us, shadowOf(((ImageView) on.findViewById(R.id.flag_country)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, on.findViewById(R.id.signal_connected).getVisibility());
        // The OFF row still gets a view, but that view is INVISIBLE.
        assertEquals(View.INVISIBLE, list.getChildAt(1).getVisibility());
        // Reusing the OFF row's view for an ON profile must make it VISIBLE again with a layout
        // height other than 1, so a reused view carries no state from the row that had it before.
        View recycled = main.adapter.getView(0, list.getChildAt(1), list);
        assertEquals(View.VISIBLE, recycled.getVisibility());
        assertNotEquals(1, recycled.getLayoutParams().height);
    }

    @Test
    public void pingReadsTheTimeAndARefusedHostEndsTheRefreshWithOneToast() throws Exception {
        VpnProfile local = profile("US-1", "localhost", "ON");
        // "-bad" is not a usable host, so its ping must fail.
        VpnProfile refused = profile("DE-1", "-bad", "ON");
        show(local, refused, profile("SG-1", null, "OFF"));
        // Waits both for the refresh to end and for the local ping to record a time; the OFF row,
        // whose remote is null, is needed for neither.
        assertTrue(await(() -> !MainActivity.refreshing && local.pingTime != 0));
        // 180 is the value a failed ping leaves, so the reachable host must end up with something
        // else.
        assertNotEquals(180f, local.pingTime, 0f);
        assertEquals(180f, refused.pingTime, 0f);
        // The failure shows the please_check_connection text inside network_fail, not the restart
        // text from the start-up failure.
        assertEquals(main.getString(R.string.network_fail, main.getString(R.string.please_check_connection)), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aClickConnectsAndTheRowShowsTheConnectedMark() throws Exception {
        VpnProfile profile = profile("US-1", null, "ON");
        // The click on the row's left part must start an activity; its intent is then used to
        // build LaunchVPN.
        show(profile).getChildAt(0).findViewById(R.id.vpn_list_item_left).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        LaunchVPN launch = Robolectric.buildActivity(LaunchVPN.class, intent).setup().get();
        assertEquals(profile.getUuid(), NetworkState.connectedUuid);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(dialog.getMessage().toString().contains("US-1"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // Dismissing the dialog must leave LaunchVPN finishing.
        assertTrue(await(launch::isFinishing));
        // Pausing then resuming runs onResume, whose notifyDataSetChanged redraws the row with the
        // connected mark.
        controller.pause().resume();
        ListView list = main.findViewById(R.id.server_list);
        shadowOf(list).populateItems();
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.signal_connected).getVisibility());
    }

    @Test
    public void connectShowsTheLoadedAdAndItsCloseLoadsANewOne() {
        int[] closed = {0};
        // The subclass counts calls to a() and keeps the normal behaviour through super.a().
        MainActivity.interstitialAd.a(new ActivityCallback(main) {
            @Override
            public void a() {
                closed[0]++;
                super.a();
            }
        });
        main.connectProfile(profile("US-1", null, "ON"));
        // connectProfile must have called the callback exactly once, and afterwards
        // interstitialAd.a() must be true again.
        assertEquals(1, closed[0]);
        assertTrue(MainActivity.interstitialAd.a());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theThirdBarIsWhiteAtOrAboveTheThreshold() {
        ImageView view = new ImageView(main);
        int[] third = new int[2];
        for (int i = 0; i < 2; i++) {
            // Draws the bars first at 20 and then at 180 into the same view, replacing its
            // drawable each time.
            main.adapter.drawSignal(view, i == 0 ? 20 : 180);
            Bitmap bars = ((BitmapDrawable) view.getDrawable()).getBitmap();
            // Samples the pixel at 80/128 of the width and 100/128 of the height, inside the third
            // bar: it must be blue at 20 and white at 180.
            third[i] = bars.getPixel(bars.getWidth() * 80 / 128, bars.getHeight() * 100 / 128);
        }
        assertEquals(main.getColor(R.color.colorBlue), third[0]);
        assertEquals(main.getColor(R.color.colorWhite), third[1]);
    }
}
