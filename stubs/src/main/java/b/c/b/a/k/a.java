// Stand-in for Play services' Continuation: what a complete task goes on with.
package b.c.b.a.k;

public interface a<T, R> {
    R a(h_2<T> task) throws Exception;
}
