/*
 * Keeps one shared in-memory map of VpnProfile objects keyed by uuid string; the constructor fills
 * it from private files, and save writes profiles back one at a time. The uuid list lives in
 * SharedPreferences and is rewritten from the map's keys by persist, so a profile is found by a
 * fresh store only after both save and persist. getInstance hands out one store per application
 * context.
 */
package app.vpn.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.vpn.model.VpnProfile;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * The stored profiles: each in a file of its own, named by its uuid, and the list of uuids in
 * SharedPreferences.
 */
public class ProfileStore {
    public static ProfileStore instance;
    public Context context;
    public Map<String, VpnProfile> profiles = new HashMap<>();

    public ProfileStore(Context context) {
        this.context = context.getApplicationContext();
        // Reads the uuid set that persist writes; the empty default means a first run loads
        // nothing.
        for (String uuid : listPreferences(context).getStringSet("vpnlist", new HashSet<>())) {
            try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(uuid + ".vp"))) {
                profiles.put(uuid, (VpnProfile) in.readObject());
            } catch (IOException | ClassNotFoundException e) {
                // A missing or unreadable file is logged and skipped, so that uuid has no entry in
                // the map.
                e.printStackTrace();
            }
        }
    }

    public static synchronized ProfileStore getInstance(Context context) {
        // Application contexts are compared by identity; a different one builds a new store that
        // rereads from disk, dropping entries that were never saved.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ProfileStore(context);
        }
        return instance;
    }

    public static SharedPreferences listPreferences(Context context) {
        return context.getSharedPreferences("VPNList", Context.MODE_PRIVATE);
    }

    /** Writes one profile, first bumping its version if asked; a temporary profile is not written. */
    public static void save(Context context, VpnProfile profile, boolean updateVersion, boolean isTemporary) {
        // The bump happens before the temporary check, so a temporary profile's version still
        // changes in memory; a new profile saved once this way reads back with version 1.
        if (updateVersion) profile.version++;
        if (isTemporary) return;
        // The file name uuid + ".vp" must match the one the constructor opens.
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(profile.getUuid() + ".vp", Context.MODE_PRIVATE))) {
            out.writeObject(profile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Writes the list of profiles. */
    public void persist(Context context) {
        // The keys are copied into a new set before they go to the editor; apply writes in the
        // background.
        listPreferences(context).edit().putStringSet("vpnlist", new HashSet<>(profiles.keySet())).apply();
    }
}
