// Stand-in for Retrofit's Converter.Factory under its shrunk name.
package h;

import java.lang.reflect.Type;
import java.util.function.Function;

public interface f_2 {
    /** A converter of response bodies into that type, or null to leave the type to the next. */
    Function<String, ?> a(Type type);
}
