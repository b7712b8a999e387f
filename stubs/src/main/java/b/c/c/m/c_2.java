// Stand-in for the remote config's activation under its shrunk name: the fetched config becomes
// the activated one.
package b.c.c.m;

import b.c.b.a.k.g;
import b.c.b.a.k.h_2;
import b.c.c.m.q.f_2;

public final class c_2 implements g<Object, Boolean> {
    public final g_2 a;

    public c_2(g_2 config) {
        a = config;
    }

    @Override
    public h_2<Boolean> a(Object unused) {
        f_2 fetched = a.g.f.b().a.getNow(null);
        if (fetched != null) a.e.a(fetched);
        return b.c.b.a.d.q.e_2.b(fetched != null);
    }
}
