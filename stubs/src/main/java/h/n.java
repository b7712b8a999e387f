// Stand-in for Retrofit's Response under its shrunk name.
package h;

public final class n<T> {
    /** The raw answer. */
    public final okhttp3.Response a;
    /** The converted body, null unless the answer is 2xx. */
    public final T b;

    /**
     * No errorBody, unlike Retrofit's Response.
     */
    public n(okhttp3.Response raw, T body) {
        a = raw;
        b = body;
    }
}
