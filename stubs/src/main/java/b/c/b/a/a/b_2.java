// Stand-in for the ads SDK's AdListener under its shrunk name; there is no ad network here.
package b.c.b.a.a;

public class b_2 {
    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load. */
    public void a(int errorCode) {
    }
}
