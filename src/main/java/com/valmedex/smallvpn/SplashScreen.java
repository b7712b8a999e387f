/*
 * Shows a splash layout, then prepares a Firebase Remote Config instance: it applies a minimum
 * fetch interval, loads key/value defaults from an XML resource and starts a fetch. Once the fetch
 * task reports back, the listener copies the "homepage" and "url" values into preferences. It then
 * builds the ApiClient base URLs from the stored url and launches MainActivity. Everything runs
 * inside onCreate, so the next screen opens only after the fetch callback.
 */
package com.valmedex.smallvpn;

import a.b.k.l;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.Log;

import app.network.ApiClient;
import app.vpn.core.prefs.ConfigPrefs;

import b.c.b.a.d.q.e_2;
import b.c.b.a.k.c_2;
import b.c.b.a.k.h_2;
import b.c.c.m.f_2;
import b.c.c.m.g_2;
import b.c.c.m.o;
import b.c.c.m.q.j;

import com.google.firebase.FirebaseApp;
import com.valmedex.smallvpn.activities.MainActivity;
import com.valmedex.smallvpn.core.NativeUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SplashScreen extends l {

    public g_2 remoteConfig;
    /**
     * Used as the minimum interval between fetches. It must be non-negative or onCreate throws
     * before any defaults are read.
     */
    public int fetchInterval = 1800;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);

        this.remoteConfig = FirebaseApp.getInstance().a(o.class).a();
        
        b.c.c.m.l.b_2 settingsBuilder = new b.c.c.m.l.b_2();
        if (fetchInterval < 0) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + fetchInterval + " is an invalid argument");
        }
        settingsBuilder.c = fetchInterval;
        b.c.c.m.l settings = new b.c.c.m.l(settingsBuilder, null);
        e_2.a(remoteConfig.c, new f_2(remoteConfig, settings));

        // Read the key/value defaults from the XML resource
        Context context = this.remoteConfig.a;
        // Collects the parsed entries. A key that appears twice keeps the value of its last entry.
        Map<String, String> defaults = new HashMap<>();
        XmlResourceParser xml = null;
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                // The parser state for one entry. tagName is the element whose text is being read,
                // and key and value are filled as their text arrives.
                String tagName = null;
                String key = null;
                String value = null;
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType != XmlPullParser.END_TAG) {
                        // Text is kept only while tagName is set. Any end tag clears tagName, so
                        // text that follows a closing tag is never taken as a key or value.
                        if (eventType == XmlPullParser.TEXT && tagName != null) {
                            if (tagName.equals("key")) {
                                key = xml.getText();
                            } else if (!tagName.equals("value")) {
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                            } else {
                                value = xml.getText();
                            }
                        }
                    } else {
                        // An entry is committed only when its closing tag arrives. For example, an
                        // entry with key "homepage" and value "x" yields defaults.put("homepage",
                        // "x"), while an entry with no value tag is logged and dropped.
                        if (xml.getName().equals("entry")) {
                            if (key == null || value == null) {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            } else {
                                defaults.put(key, value);
                            }
                            // Resetting here stops a key or value from one entry leaking into the
                            // next entry when that entry lacks the tag.
                            key = null;
                            value = null;
                        }
                        tagName = null;
                    }
                    eventType = xml.next();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Parsing stops at the first error, but the entries collected before it are still
            // applied as defaults below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        } finally {
            // xml stays null when the resources lookup failed, so there is nothing to close.
            if (xml != null) {
                xml.close();
            }
        }
        try {
            // The defaults map is applied even when it is empty.
            b.c.c.m.q.f_2.b_2 defaultsBuilder = b.c.c.m.q.f_2.a();
            defaultsBuilder.a(defaults);
            this.remoteConfig.f.a(defaultsBuilder.a()).a(b.c.c.m.a_2.a);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            e_2.b(null);
        }
        j configFetchHandler = remoteConfig.g;
        // The stored minimum interval is used, or the j.j fallback when none is saved.
        long minimumFetchInterval = configFetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", j.j);
        // Developer mode fetches without using the cache
        long cacheExpiration = configFetchHandler.h.a.getBoolean("is_developer_mode_enabled", false) ? 0 : minimumFetchInterval;
        h_2 fetchTask = configFetchHandler.f.b().b(configFetchHandler.c, task -> j.a(configFetchHandler, cacheExpiration, task)).a(b.c.c.m.e_2.a).a(remoteConfig.c, new b.c.c.m.c_2(remoteConfig));
        // The lambda never reads networkResult, so the same steps run whatever the fetch outcome
        // holds.
        c_2<Object> completeListener = networkResult -> {

            SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // This stores the current remote "homepage" value under the same key.
            editor.putString( "homepage", this.remoteConfig.a("homepage") );
            editor.apply();

            String urlKey = "url";
            String prefsName = getPackageName() + "_preferences";
            // This preferences name is the same as the one used for "homepage", but this copy is
            // opened through ConfigPrefs rather than the Context.
            SharedPreferences myPrefs = ConfigPrefs.getPreferences(prefsName, getApplicationContext());
            SharedPreferences.Editor urlEditor = myPrefs.edit();
            urlEditor.putString( urlKey, remoteConfig.a(urlKey) );
            urlEditor.apply();
            // If no url is stored, the text "null" comes before the suffix.
            String savedUrl = myPrefs.getString( "url", null );
            // Each base URL is the stored url followed by a suffix from NativeUtils. For a stored
            // url U, configBaseUrl becomes U plus the "file" suffix and baseUrl becomes U plus the
            // "base" suffix.
            ApiClient.configBaseUrl = savedUrl + NativeUtils.a("file");
            ApiClient.baseUrl = savedUrl + NativeUtils.a("base");
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes the splash screen, so pressing back from MainActivity does not
            // return to it.
            finish();

        };
        fetchTask.a(this, completeListener);
    }

}
