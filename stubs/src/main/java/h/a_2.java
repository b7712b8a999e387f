// Stand-in for Retrofit's built-in converters under their shrunk name: String bodies as they are.
package h;

import java.lang.reflect.Type;
import java.util.function.Function;

public final class a_2 implements f_2 {
    @Override
    public Function<String, ?> a(Type type) {
        // Retrofit's built-in converters give null for String and handle ResponseBody and Void
        // instead.
        return type == String.class ? body -> body : null;
    }
}
