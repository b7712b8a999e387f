// Stand-in for Firebase's InstanceIdResult implementation under its shrunk name.
package b.c.c.i;

public final class u0 implements a_2 {
    /** The token. */
    public final String a;

    public u0(String token) {
        a = token;
    }
}
