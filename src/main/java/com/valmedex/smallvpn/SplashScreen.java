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
import org.xmlpull.v1.XmlPullParserException;

public class SplashScreen extends l {

    public g_2 remoteConfig;
    public int fetchInterval = 1800;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);

        this.remoteConfig = FirebaseApp.getInstance().a(o.class).a();
        
        b.c.c.m.l.b_2 settingsBuilder = new b.c.c.m.l.b_2();
        long minFetchInterval = (long) fetchInterval;
        // A negative interval is rejected before any setting is built.
        if (minFetchInterval < 0) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + minFetchInterval + " is an invalid argument");
        }
        settingsBuilder.c = minFetchInterval;
        b.c.c.m.l settings = new b.c.c.m.l(settingsBuilder, null);
        g_2 settingsConfig = this.remoteConfig;
        e_2.a(settingsConfig.c, new f_2(settingsConfig, settings));

        // Read the key/value defaults from the XML resource
        Context context = this.remoteConfig.a;
        Map<String, String> defaults = new HashMap<>();
        XmlResourceParser xml = null;
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // Pull-parser events: 1 ends the document, 2 starts a tag, 3 ends a tag, 4 is
                // text.
                while (eventType != 1) {
                    if (eventType == 2) {
                        tagName = xml.getName();
                    } else if (eventType != 3) {
                        if (eventType == 4 && tagName != null) {
                            // The char value 65535 means neither name matched, which leads to the
                            // warning branch.
                            char tagType = 65535;
                            int hashCode = tagName.hashCode();
                            // The hash test only narrows the choice; equals decides whether the
                            // tag is "key" or "value".
                            if (hashCode != 106079) {
                                if (hashCode == 111972721 && tagName.equals("value")) {
                                    tagType = 1;
                                }
                            } else if (tagName.equals("key")) {
                                tagType = 0;
                            }
                            if (tagType == 0) {
                                key = xml.getText();
                            } else if (tagType != 1) {
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                            } else {
                                value = xml.getText();
                            }
                        }
                    } else {
                        // Key and value are cleared after each entry, so an entry missing a tag
                        // never reuses the previous entry's text.
                        if (xml.getName().equals("entry")) {
                            if (key == null || value == null) {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            } else {
                                defaults.put(key, value);
                            }
                            key = null;
                            value = null;
                        }
                        // Cleared on every end tag, so whitespace after a closed tag is not read
                        // as key or value text.
                        tagName = null;
                    }
                    eventType = xml.next();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        } finally {
            if (xml != null) {
                xml.close();
            }
        }
        try {
            b.c.c.m.q.f_2.b_2 defaultsBuilder = b.c.c.m.q.f_2.a();
            defaultsBuilder.a(defaults);
            this.remoteConfig.f.a(defaultsBuilder.a()).a(b.c.c.m.a_2.a);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            e_2.b(null);
        }
        g_2 fetchConfig = this.remoteConfig;
        j configFetchHandler = fetchConfig.g;
        long minimumFetchInterval = configFetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", j.j);
        // Developer mode fetches without using the cache
        long cacheExpiration = configFetchHandler.h.a.getBoolean("is_developer_mode_enabled", false) ? 0 : minimumFetchInterval;
        h_2 fetchTask = configFetchHandler.f.b().b(configFetchHandler.c, task -> j.a(configFetchHandler, cacheExpiration, task)).a(b.c.c.m.e_2.a).a(fetchConfig.c, new b.c.c.m.c_2(fetchConfig));
        c_2<Object> completeListener = networkResult -> {

            SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString( "homepage", this.remoteConfig.a("homepage") );
            editor.apply();

            String urlKey = "url";
            String prefsName = getPackageName() + "_preferences";
            SharedPreferences myPrefs = ConfigPrefs.getPreferences(prefsName, getApplicationContext());
            SharedPreferences.Editor urlEditor = myPrefs.edit();
            urlEditor.putString( urlKey, remoteConfig.a(urlKey) );
            urlEditor.apply();
            // If no url is stored, StringBuilder appends the text "null" before the suffix.
            String savedUrl = myPrefs.getString( "url", null );
            // Both base URLs share the saved url as prefix and differ only in the appended suffix.
            ApiClient.debugBaseUrl = new StringBuilder().append(savedUrl).append(NativeUtils.a("file")).toString();
            ApiClient.baseUrl = new StringBuilder().append(savedUrl).append(NativeUtils.a("base")).toString();
            // MainActivity is started only from this listener, so the splash stays until the fetch
            // chain completes.
            startActivity(new Intent(this, MainActivity.class));
            // Finishing keeps the splash screen out of the back stack.
            finish();

        };
        fetchTask.a(this, completeListener);
    }

}
