// Stand-in for Play services' Tasks under its shrunk name.
package b.c.b.a.d.q;

import b.c.b.a.k.h_2;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class e_2 {
    /** A task of the callable, run on that executor. */
    public static <T> h_2<T> a(Executor executor, Callable<T> callable) {
        CompletableFuture<T> future = new CompletableFuture<>();
        executor.execute(() -> {
            try {
                // A null callable fails the task here, whereas Tasks.call throws
                // NullPointerException at once.
                future.complete(callable.call());
            } catch (Exception e) {
                future.completeExceptionally(e);
            }
        });
        return new h_2<>(future);
    }

    /** A completed task. */
    public static <T> h_2<T> b(T result) {
        return new h_2<>(CompletableFuture.completedFuture(result));
    }
}
