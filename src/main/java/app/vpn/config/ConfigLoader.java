/*
 * Imports VPN configs in the background: for each of the first count server entries it downloads
 * ApiClient.configBaseUrl plus the entry's file name, parses that with ConfigParser into a
 * VpnProfile, stamps the entry's metadata on it and saves it through ProfileStore. The static
 * currentProfile and currentPassword carry each profile from doInBackground through resolveFiles
 * to saveProfile, in that order. A progress dialog that cannot be cancelled covers the whole run.
 */
package app.vpn.config;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import app.vpn.model.ServerEntry;
import app.vpn.model.VpnProfile;
import app.network.ApiClient;

import com.valmedex.smallvpn.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConfigLoader extends AsyncTask<Void, Void, List<ServerEntry>> {

    /**
     * Held weakly so the running task does not keep the listener's context alive; it holds the
     * listener itself, cast in the constructor.
     */
    public WeakReference<Context> contextRef;
    public int count;
    public List<ServerEntry> entries;
    public LoadListener listener;
    public ProgressDialog progressDialog;
    public static VpnProfile currentProfile;
    public static String currentPassword;

    public interface LoadListener {
        void onLoaded(int count, List<ServerEntry> list);
    }

    /**
     * Passes every file reference of currentProfile through resolvePath, then copies the parser's
     * authUserPass value into currentPassword; currentProfile must be non-null.
     */
    public final void resolveFiles(ConfigParser parser) {
        currentProfile.caFile = resolvePath(currentProfile.caFile);
        currentProfile.certFile = resolvePath(currentProfile.certFile);
        currentProfile.keyFile = resolvePath(currentProfile.keyFile);
        currentProfile.tlsAuthFile = resolvePath(currentProfile.tlsAuthFile);
        currentProfile.pkcs12File = resolvePath(currentProfile.pkcs12File);
        currentProfile.crlFile = resolvePath(currentProfile.crlFile);

        if (parser != null) {
            currentPassword = parser.authUserPass;
            currentPassword = resolvePath(currentPassword);
        }
    }

    /**
     * Accepts null; a close failure is printed rather than thrown, so the finally block in
     * doInBackground cannot raise from here.
     */
    public final void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public List<ServerEntry> doInBackground(Void... voids) {
        List<ServerEntry> serverEntries = new ArrayList<>();
        int i = 0;
        while (i < count) {
            boolean success = false;
            // Cleared for each entry so that a failed download leaves currentProfile null, and the
            // finally block then skips saving instead of relabelling the previous entry's profile.
            currentProfile = null;
            currentPassword = null;
            BufferedInputStream vpnConfig = null;
            String filePath = entries.get(i).fileName;
            String remote = entries.get(i).name;
            String description = entries.get(i).description;
            String location = entries.get(i).location;
            int port = entries.get(i).port;
            String status = entries.get(i).status;
            // Strips the extensions, e.g. "de-1.ovpn" becomes "de-1"; replace acts anywhere in the
            // name, and a null file name stays null.
            String profileName = filePath != null ? filePath.replace(".ovpn", "").replace(".conf", "") : filePath;
            try {
                vpnConfig = new BufferedInputStream(new URL(ApiClient.configBaseUrl + filePath).openStream());
                InputStreamReader configReader = new InputStreamReader(vpnConfig);

                ConfigParser configParser = new ConfigParser();
                configParser.load(configReader);
                currentProfile = configParser.build();
                resolveFiles(configParser);
                success = true;
            } catch (IOException | ConfigParser.ConfigParseException e) {
                e.printStackTrace();
            } finally {
                // Metadata from the entry overrides whatever the config held, and alias takes the
                // location value.
                if (currentProfile != null) {
                    currentProfile.name = profileName;
                    currentProfile.remote = remote;
                    currentProfile.description = description;
                    currentProfile.location = location;
                    currentProfile.alias = location;
                    currentProfile.port = port;
                    currentProfile.status = status;
                    saveProfile();
                }
                closeQuietly(vpnConfig);
            }
            // Only successful entries are returned, each carrying the entry id, its port and the
            // saved profile's UUID, with the other strings empty.
            if (success) {
                serverEntries.add(new ServerEntry(entries.get(i).getId(), "", "", "", "", currentProfile.uuid.toString(), entries.get(i).port, ""));
            }

            i++;
        }
        return serverEntries;
    }

    @Override
    public void onPreExecute() {
        progressDialog = new ProgressDialog(contextRef.get(), R.style.BlinktDialog);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Setting Resource");
        progressDialog.show();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * An empty result, for example when every download failed, skips the listener; otherwise the
     * listener receives count, not the list size.
     */
    @Override
    public void onPostExecute(List<ServerEntry> serverEntries) {
        progressDialog.dismiss();
        if (serverEntries.size() > 0) {
            listener.onLoaded(this.count, serverEntries);
        }
    }

    /**
     * Applies a non-empty password, puts the profile in the store's map under its UUID string,
     * then saves and persists it.
     */
    public final void saveProfile() {
        ProfileStore store = ProfileStore.getInstance(contextRef.get());
        if (!TextUtils.isEmpty(currentPassword)) {
            ConfigParser.applyPassword(currentProfile, currentPassword);
        }
        store.profiles.put(currentProfile.uuid.toString(), currentProfile);
        ProfileStore.save(contextRef.get(), currentProfile, true, false);
        store.persist(contextRef.get());
    }

    public ConfigLoader(LoadListener listener, int count, List<ServerEntry> entries) {
        // The listener must also be a Context, or this cast throws ClassCastException.
        this.contextRef = new WeakReference<>((Context) listener);
        this.count = count;
        this.entries = entries;
        this.listener = listener;
    }

    /**
     * Returns the path unchanged after VpnProfile.checkPath, whose result is ignored; null passes
     * straight through.
     */
    public static String resolvePath(String path) {
        if (path == null) {
            return null;
        }
        VpnProfile.checkPath(path);
        return path;
    }
}
