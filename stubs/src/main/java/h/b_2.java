// Stand-in for Retrofit's Call under its shrunk name: sends one request through OkHttp.
package h;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.function.Function;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Lacks the execute, cancel and clone methods of Retrofit's Call.
 */
public final class b_2<T> {
    public final Call a;
    public final Function<String, ? extends T> b;
    /** Where the callback runs; the call adapter sets it. */
    public Executor c = Runnable::run;

    public b_2(Call call, Function<String, ? extends T> converter) {
        a = call;
        b = converter;
    }

    /** Sends the request asynchronously; the callback hears of the answer or of the failure. */
    public void a(d_2<T> callback) {
        a.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                c.execute(() -> callback.a(b_2.this, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (response) {
                    String body = response.body().string();
                    // Unlike Retrofit's Response, a non-2xx answer keeps no error body here, and
                    // the raw response is closed.
                    n<T> answer = new n<>(response, response.isSuccessful() ? b.apply(body) : null);
                    c.execute(() -> callback.a(b_2.this, answer));
                } catch (IOException | RuntimeException e) {
                    c.execute(() -> callback.a(b_2.this, e));
                }
            }
        });
    }
}
