// Stand-in for the remote config's settings setter under its shrunk name: stores the settings in
// the fetch handler's metadata.
package b.c.c.m;

import java.util.concurrent.Callable;

public final class f_2 implements Callable<Void> {
    public final g_2 a;
    public final l b;

    public f_2(g_2 config, l settings) {
        a = config;
        b = settings;
    }

    @Override
    public Void call() {
        a.g.h.a.edit().putLong("minimum_fetch_interval_in_seconds", b.a).commit();
        return null;
    }
}
