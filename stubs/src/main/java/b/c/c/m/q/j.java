// Stand-in for Remote Config's fetch handler under its shrunk name. The Remote Config server is
// the URL in system property remoteconfig.url, answering a JSON object of string values.
package b.c.c.m.q;

import android.content.Context;

import b.c.b.a.d.q.e_2;
import b.c.b.a.k.h_2;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class j {
    /** The default minimum fetch interval: 12 hours, in seconds. */
    public static long j = 12 * 60 * 60;
    public final Executor c;
    /** The fetched config. */
    public final e f = new e();
    public final m h;

    public j(Executor executor, Context context) {
        c = executor;
        h = new m(context);
    }

    /** Keeps a cached fetch younger than cacheExpirationSeconds, else fetches. */
    public static h_2<f_2> a(j handler, long cacheExpirationSeconds, h_2<f_2> cached) {
        f_2 last = cached.a.getNow(null);
        if (last != null && System.currentTimeMillis() - last.b < cacheExpirationSeconds * 1000) return cached;
        String url = System.getProperty("remoteconfig.url");
        if (url == null) return e_2.b(null);
        return e_2.a(handler.c, () -> {
            try (InputStream in = new URL(url).openStream()) {
                return handler.f.a(new f_2(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)), System.currentTimeMillis())).b();
            }
        });
    }
}
