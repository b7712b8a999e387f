// Stand-in for Retrofit's Response under its shrunk name.
package h;

public final class n<T> {
    /** The raw answer. */
    public final e.c0 a;
    /** The converted body, null unless the answer is 2xx. */
    public final T b;

    public n(e.c0 raw, T body) {
        a = raw;
        b = body;
    }
}
