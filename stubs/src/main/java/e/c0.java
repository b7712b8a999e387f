// Stand-in for OkHttp's Response under its shrunk name: the raw HTTP answer's code.
package e;

public final class c0 {
    public final int d;

    public c0(int code) {
        d = code;
    }

    /** Whether the code is 2xx. */
    public boolean i() {
        return d >= 200 && d < 300;
    }
}
