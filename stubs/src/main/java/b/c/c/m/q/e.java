// Stand-in for Remote Config's ConfigCacheClient: one config, kept in memory.
package b.c.c.m.q;

import b.c.b.a.d.q.e_2;
import b.c.b.a.k.h_2;

public final class e {
    public volatile h_2<f_2> a = e_2.b(null);

    public h_2<f_2> a(f_2 config) {
        return a = e_2.b(config);
    }

    public h_2<f_2> b() {
        return a;
    }
}
