/*
 * The main screen. onCreate builds the list adapter and the interstitialAd object, sets
 * refreshing, then registers a token callback that hands the token and the default-named
 * preferences to LoginPresenter.saveToken. importProfiles takes a response carrying an
 * AuthResponse and starts a ConfigLoader over its servers; the loader's onLoaded callback refills
 * the adapter from ProfileStore by uuid. connectProfile starts LaunchVPN for the chosen profile.
 */
package com.valmedex.smallvpn.activities;

import a.b.k.l;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;

import app.login.LoginPresenter;
import app.network.ApiClient;
import app.vpn.callback.ActivityCallback;
import app.vpn.client.model.AuthResponse;
import app.vpn.config.ConfigLoader;
import app.vpn.config.ProfileStore;
import app.vpn.model.ServerEntry;
import app.vpn.model.VpnProfile;
import app.vpn.servers.ServerAdapter;

import b.c.b.a.a.d_2;
import b.c.b.a.a.i;
import b.c.c.i.FirebaseInstanceId;

import com.valmedex.smallvpn.LaunchVPN;
import com.valmedex.smallvpn.R;

import h.n;

import java.util.List;

public class MainActivity extends l implements ConfigLoader.LoadListener {
    /** True from the start of a refresh until the last pending ping ends it. */
    public static boolean refreshing;
    /**
     * Static, so tests reach the instance created by the latest onCreate.
     */
    public static i interstitialAd;
    public ServerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adapter = new ServerAdapter(this, R.layout.server_row, R.id.vpn_item_title);
        ((ListView) findViewById(R.id.server_list)).setAdapter(adapter);

        interstitialAd = new i(this);
        interstitialAd.a(new ActivityCallback(this));
        interstitialAd.a_5.a(new d_2.a_2().a().a);

        LoginPresenter presenter = new LoginPresenter(this, new ApiClient());
        // Set true before the token request; the tests wait for it to turn false once the pings
        // end.
        refreshing = true;
        // The same file that LoginPresenterTest reads to find the saved token under fidTOKEN.
        SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        FirebaseInstanceId.a(this).a(this, task -> presenter.saveToken(prefs, task.b()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows when the screen returns, so a profile that has just become connected
        // shows its mark; ServerAdapterTest checks this after a pause and resume.
        adapter.notifyDataSetChanged();
    }

    /** Loads the configs of the servers that the sign-in listed. */
    public void importProfiles(n<AuthResponse> response) {
        List<ServerEntry> servers = response.b.servers;
        // The count passed is simply the list's size.
        new ConfigLoader(this, servers.size(), servers).execute();
    }

    @Override
    public void onLoaded(int count, List<ServerEntry> list) {
        ProfileStore store = ProfileStore.getInstance(this);
        // Clearing first makes a repeated load replace the rows instead of appending; rows follow
        // the order of list.
        adapter.clear();
        for (ServerEntry entry : list) {
            adapter.add(store.profiles.get(entry.uuid));
        }
    }

    public void connectProfile(VpnProfile profile) {
        if (interstitialAd.a()) {
            interstitialAd.b();
        }
        Intent intent = new Intent(this, LaunchVPN.class);
        // The uuid goes as a string because LaunchVPN looks it up among ProfileStore's string
        // keys.
        intent.putExtra(LaunchVPN.EXTRA_KEY, profile.getUuid().toString());
        startActivity(intent);
    }
}
