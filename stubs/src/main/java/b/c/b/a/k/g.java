// Stand-in for Play services' SuccessContinuation: the task a result goes on with.
package b.c.b.a.k;

public interface g<T, R> {
    h_2<R> a(T result) throws Exception;
}
