// Stand-in for FirebaseRemoteConfigSettings under its shrunk name.
package b.c.c.m;

public final class l {
    /** The minimum fetch interval, in seconds. */
    public final long a;

    public l(b_2 builder, Object unused) {
        a = builder.c;
    }

    public static final class b_2 {
        public long c = b.c.c.m.q.j.j;
    }
}
