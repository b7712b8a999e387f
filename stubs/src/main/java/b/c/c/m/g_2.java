// Stand-in for FirebaseRemoteConfig under its shrunk name: activated values over defaults.
package b.c.c.m;

import android.content.Context;

import b.c.c.m.q.e;
import b.c.c.m.q.f_2;
import b.c.c.m.q.j;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class g_2 {
    public final Context a;
    public final Executor c = Executors.newSingleThreadExecutor();
    /** The activated config. */
    public final e e = new e();
    /** The defaults. */
    public final e f = new e();
    public final j g;

    public g_2(Context context) {
        a = context;
        g = new j(c, context);
    }

    /** The activated value, else the default, else "". */
    public String a(String key) {
        for (e cache : new e[]{e, f}) {
            f_2 config = cache.b().a.getNow(null);
            if (config != null && config.a.has(key)) return config.a.optString(key);
        }
        return "";
    }
}
