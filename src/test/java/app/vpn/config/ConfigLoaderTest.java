/*
 * Robolectric tests of config loading and storage. The first runs a ConfigLoader over two entries
 * against a local ApiServer, with config files served from file/ and the sign-in URL set to none/
 * instead of base/, so the rows come from the two entries given. The second writes one profile
 * through save and persist, then reads it back with a fresh ProfileStore.
 */
package app.vpn.config;

import static com.valmedex.smallvpn.TestHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.network.ApiClient;
import app.vpn.model.ServerEntry;
import app.vpn.model.VpnProfile;

import com.valmedex.smallvpn.TestHost;
import com.valmedex.smallvpn.activities.MainActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigLoaderTest {

    @Test
    public void theGoodConfigBecomesAStoredProfileAndTheMalformedOneIsLeftOut() throws Exception {
        ApiServer server = TestHost.startServer();
        ApiClient.baseUrl = server.url + "none/";
        ApiClient.configBaseUrl = server.url + "file/";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The count 2 matches the two entries, and both uuids are null because nothing is stored
        // yet.
        ConfigLoader loader = new ConfigLoader(main, 2, Arrays.asList(
                new ServerEntry(1, "localhost", "New York", "United States", "ON", null, 1194, "US-1.ovpn"),
                new ServerEntry(4, "localhost", "London", "United Kingdom", "ON", null, 1194, "UK-1.ovpn")));
        // get waits up to ten seconds for the background task; rows then arrive through onLoaded,
        // which await polls for.
        loader.execute().get(10, TimeUnit.SECONDS);
        // Only one row appears: the UK-1 entry yields no profile.
        assertTrue(await(() -> main.adapter.getCount() == 1));
        server.stop();
        VpnProfile profile = main.adapter.getItem(0);
        // VpnProfile keeps Object.equals, so this asserts that the row and the stored value are
        // the same object.
        assertEquals(profile, ProfileStore.getInstance(main).profiles.get(profile.getUuid().toString()));
        // name is the file name without .ovpn, remote and port come from the entry, and alias
        // equals location here.
        assertEquals(Arrays.asList("US-1", "localhost", "New York", "United States", "United States", 1194, "ON", "vpnuser", "vpnpass"),
                Arrays.asList(profile.name, profile.remote, profile.description, profile.location, profile.alias, profile.port, profile.status, profile.username, profile.password));
        // The row's ping ends the refresh, so no task of this screen outlives the test.
        assertTrue(await(() -> !MainActivity.refreshing));
    }

    @Test
    public void aFreshStoreLoadsWhatWasSavedAndPersisted() {
        Context context = RuntimeEnvironment.getApplication();
        // A new profile has version 0, so one save with updateVersion gives 1.
        VpnProfile profile = new VpnProfile();
        profile.name = "US-1";
        ProfileStore store = ProfileStore.getInstance(context);
        store.profiles.put(profile.getUuid().toString(), profile);
        // save writes the profile's file and persist writes the uuid list; the fresh store needs
        // both to find it.
        ProfileStore.save(context, profile, true, false);
        store.persist(context);
        // Calling the constructor directly bypasses the cached instance and rereads from disk.
        VpnProfile loaded = new ProfileStore(context).profiles.get(profile.getUuid().toString());
        assertEquals("US-1", loaded.name);
        assertEquals(1, loaded.version);
    }
}
