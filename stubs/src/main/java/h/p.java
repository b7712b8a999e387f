// Stand-in for Retrofit under its shrunk name: builds a call from a service method and its
// arguments, with the client, base URL, converters and call adapter it was given.
package h;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.function.Function;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The callback executor and validateEagerly are stored but never read, and only POST form calls
 * are built.
 */
public final class p {
    public final OkHttpClient a;
    public final HttpUrl b;
    public final List<f_2> c;
    public final List<c_2> d;
    public final Executor e;
    public final boolean f;
    public final Map<Method, q> g = new ConcurrentHashMap<>();

    public p(OkHttpClient callFactory, HttpUrl baseUrl, List<f_2> converterFactories, List<c_2> callAdapterFactories,
             Executor callbackExecutor, boolean validateEagerly) {
        a = callFactory;
        b = baseUrl;
        c = converterFactories;
        d = callAdapterFactories;
        e = callbackExecutor;
        f = validateEagerly;
    }

    /** The method's annotations, read once. */
    public q a(Method method) {
        return g.computeIfAbsent(method, q::new);
    }

    public b_2<Object> a(Method method, Object[] args) {
        q s = a(method);
        Request.Builder request = new Request.Builder().url(b.resolve(s.a));
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) continue;
            if (s.b[i] != null) form.add(s.b[i], args[i].toString());
            else request.header(s.c[i], args[i].toString());
        }
        for (f_2 factory : c) {
            @SuppressWarnings("unchecked")
            Function<String, Object> converter = (Function<String, Object>) factory.a(s.d);
            if (converter != null) {
                // Always posts a form body and uses only the first call adapter.
                return d.get(0).a(new b_2<>(a.newCall(request.post(form.build()).build()), converter));
            }
        }
        throw new IllegalArgumentException("Unable to create converter for " + s.d);
    }
}
