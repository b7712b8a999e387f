// Stand-in for Firebase's instance-id service: a random token, made once and kept in the app's
// preferences.
package b.c.c.i;

import android.content.Context;
import android.content.SharedPreferences;

import b.c.b.a.d.q.e_2;
import b.c.b.a.k.h_2;

import java.util.UUID;

public final class FirebaseInstanceId {
    public static h_2<a_2> a(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        String token = prefs.getString("instance_id", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("instance_id", token).apply();
        }
        return e_2.b(new u0(token));
    }
}
