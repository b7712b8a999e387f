// Stand-in for one of the remote config's success continuations under its shrunk name: it ends in
// a task of null.
package b.c.c.m;

import b.c.b.a.k.g;
import b.c.b.a.k.h_2;

public final class e_2 implements g<Object, Void> {
    public static final e_2 a = new e_2();

    @Override
    public h_2<Void> a(Object result) {
        return b.c.b.a.d.q.e_2.b(null);
    }
}
