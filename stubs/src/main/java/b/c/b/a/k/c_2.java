// Stand-in for Play services' OnCompleteListener under its shrunk name.
package b.c.b.a.k;

public interface c_2<T> {
    void a(h_2<T> task);
}
