/*
 * Does its work once, in onCreate. It looks the profile up in the shared ProfileStore by the uuid
 * string under EXTRA_KEY and sets NetworkState.connectedUuid. It then shows a dialog whose
 * dismissal goes to a LaunchDismissListener built with this activity.
 */
package com.valmedex.smallvpn;

import a.b.k.l;

import android.app.AlertDialog;
import android.os.Bundle;

import app.vpn.LaunchDismissListener;
import app.vpn.config.NetworkState;
import app.vpn.config.ProfileStore;
import app.vpn.model.VpnProfile;

/**
 * Records the profile named by the intent as the connected one and says so in a dialog; no tunnel
 * is made here.
 */
public class LaunchVPN extends l {
    /**
     * MainActivity.connectProfile puts the uuid's string form under this key, matching
     * ProfileStore's map keys.
     */
    public static final String EXTRA_KEY = "com.valmedex.smallvpn.profileUUID";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must name a uuid already in the store; otherwise profile is null.
        VpnProfile profile = ProfileStore.getInstance(this).profiles.get(getIntent().getStringExtra(EXTRA_KEY));
        NetworkState.connectedUuid = profile.getUuid();
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(getString(R.string.connected, profile.name))
                .setPositiveButton(android.R.string.ok, null)
                .create();
        // ServerAdapterTest expects this activity to be finishing once the dialog is dismissed.
        dialog.setOnDismissListener(new LaunchDismissListener(this));
        dialog.show();
    }
}
