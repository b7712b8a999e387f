// Stand-in for the ads SDK's AdRequest under its shrunk name; there is no ad network here.
package b.c.b.a.a;

public final class d_2 {
    /** What a load takes: here, when the request was built. */
    public final long a = System.currentTimeMillis();

    public static final class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
