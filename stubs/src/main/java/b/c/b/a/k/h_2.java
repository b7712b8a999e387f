// Stand-in for Play services' Task under its shrunk name, on a CompletableFuture.
package b.c.b.a.k;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;

public final class h_2<T> {
    public final CompletableFuture<T> a;

    public h_2(CompletableFuture<T> future) {
        a = future;
    }

    /** The result; throws when the task failed. */
    public T b() {
        // Blocks until the task completes, whereas Task.getResult throws IllegalStateException on
        // an incomplete task.
        return a.join();
    }

    /** Goes on, once this task is complete, with the task that the continuation returns for it. */
    public <R> h_2<R> b(Executor executor, a<T, h_2<R>> continuation) {
        return new h_2<>(a.handleAsync((result, failure) -> c(() -> continuation.a(this)), executor).thenCompose(task -> task.a));
    }

    /** Goes on with the task that the continuation returns for the result, or fails as this one. */
    public <R> h_2<R> a(g<? super T, R> continuation) {
        return a(Runnable::run, continuation);
    }

    public <R> h_2<R> a(Executor executor, g<? super T, R> continuation) {
        return new h_2<>(a.thenComposeAsync(result -> c(() -> continuation.a(result)).a, executor));
    }

    /** Calls the listener on the main thread once complete, success or failure. */
    public void a(Activity activity, c_2<T> listener) {
        // The activity is ignored, so the listener stays when it stops, unlike Task's
        // activity-scoped listener.
        Handler main = new Handler(Looper.getMainLooper());
        a.whenComplete((result, failure) -> main.post(() -> listener.a(this)));
    }

    static <X> X c(Callable<X> callable) {
        try {
            return callable.call();
        } catch (Exception e) {
            throw new CompletionException(e);
        }
    }
}
