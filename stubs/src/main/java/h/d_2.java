// Stand-in for Retrofit's Callback under its shrunk name.
package h;

public interface d_2<T> {
    /** Any HTTP answer. */
    void a(b_2<T> call, n<T> response);

    /** The call could not be sent or its answer not read. */
    void a(b_2<T> call, Throwable t);
}
