/*
 * Opens a named SharedPreferences file in private mode for a context.
 */
package app.vpn.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigPrefs {
    public static SharedPreferences getPreferences(String name, Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
