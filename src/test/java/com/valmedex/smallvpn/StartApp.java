/*
 * Runs the app by hand, as a test that asserts nothing, so it fails only on an exception. It
 * starts the stub server, runs SplashScreen until it finishes, and builds MainActivity from the
 * intent the splash started. It then waits for a filled server list with no refresh running and
 * prints the rows. If -Dconnect names a profile, it clicks that row and builds LaunchVPN from
 * MainActivity's next intent. It then prints and dismisses the latest dialog, pauses and resumes
 * the main screen, and prints the rows again.
 */
package com.valmedex.smallvpn;

import static com.valmedex.smallvpn.TestHost.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.vpn.model.VpnProfile;

import com.valmedex.smallvpn.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** The start: mvn -q test -Dtest=StartApp [-Dconnect=US-1]. Launches the app and prints its screens. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = TestHost.startServer();
        System.setProperty("remoteconfig.url", server.url + "remoteconfig");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The result is ignored, so a splash that has not finished after 20 s goes on anyway.
        await(splash::isFinishing);
        System.out.println("Splash finished; remote config url: " + server.url);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        ListView list = main.get().findViewById(R.id.server_list);
        // Both parts are needed: rows may already show while MainActivity.refreshing is still
        // true.
        await(() -> list.getCount() > 0 && !MainActivity.refreshing);
        print(list);
        System.out.println("Interstitial ad loaded: " + MainActivity.interstitialAd.a());
        String connect = System.getProperty("connect");
        // Without -Dconnect the loop body never runs. With it, every row whose profile name
        // matches is clicked, so duplicate names are clicked in turn.
        for (int i = 0; connect != null && i < list.getCount(); i++) {
            if (!connect.equals(((VpnProfile) list.getItemAtPosition(i)).name)) continue;
            // The child index matches the adapter position because print's populateItems built one
            // child view per item, starting at position 0.
            list.getChildAt(i).findViewById(R.id.vpn_list_item_left).performClick();
            System.out.println("Clicked " + connect + "; interstitial ad shown, a new one loaded: " + MainActivity.interstitialAd.a());
            Robolectric.buildActivity(LaunchVPN.class, shadowOf(main.get()).getNextStartedActivity()).setup();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
            dialog.dismiss();
            main.pause().resume();
            // The condition holds at once, so await skips its loop and only its final idle runs,
            // which flushes the work that resuming posted.
            await(() -> true);
            print(list);
        }
        server.stop();
    }

    static void print(ListView list) {
        // Makes child views for the adapter's items, so getChildCount and getChildAt below see the
        // rows.
        shadowOf(list).populateItems();
        System.out.println("Main screen, " + list.getCount() + " rows:");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            VpnProfile profile = (VpnProfile) list.getItemAtPosition(i);
            String title = ((TextView) row.findViewById(R.id.vpn_item_title)).getText().toString();
            if (row.getVisibility() != View.VISIBLE) {
                System.out.printf("  %-5s hidden (%s)%n", title, profile.status);
                continue;
            }
            // The signal text is worked out here from pingTime, not read from the row's views: a
            // ping of 120 prints "third blue" and 200 prints "third white".
            System.out.printf("  %-5s alias=%-3s ping=%s signal=%s connected=%s%n", title,
                    ((TextView) row.findViewById(R.id.vpn_item_title_alias)).getText(), profile.pingTime,
                    profile.pingTime < 180 ? "4 bars, third blue" : "4 bars, third white",
                    row.findViewById(R.id.signal_connected).getVisibility() == View.VISIBLE ? "yes" : "no");
        }
        System.out.println("Latest toast: " + ShadowToast.getTextOfLatestToast());
    }
}
