// Stand-in for Retrofit's Gson converter factory under its shrunk name: JSON bodies through Gson.
package h.s.a;

import com.google.gson.Gson;

import h.f_2;

import java.lang.reflect.Type;
import java.util.function.Function;

public final class a_2 implements f_2 {
    public final Gson a;

    /**
     * Accepts a null Gson, which Retrofit's create rejects.
     */
    public a_2(Gson gson) {
        a = gson;
    }

    @Override
    public Function<String, ?> a(Type type) {
        return body -> a.fromJson(body, type);
    }
}
