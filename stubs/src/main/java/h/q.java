// Stand-in for Retrofit's ServiceMethod under its shrunk name: what a service method's
// annotations ask for.
package h;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class q {
    /** The path under the base URL. */
    public final String a;
    /** Per parameter: its form field's name, or null. */
    public final String[] b;
    /** Per parameter: its header's name, or null. */
    public final String[] c;
    /** The body's type. */
    public final Type d;

    public q(Method method) {
        // Only @POST is read, so Retrofit's other HTTP-method annotations give this error.
        h.t.l post = method.getAnnotation(h.t.l.class);
        if (post == null) throw new IllegalArgumentException("HTTP method annotation is required (e.g., @POST): " + method);
        a = post.value();
        Annotation[][] annotations = method.getParameterAnnotations();
        b = new String[annotations.length];
        c = new String[annotations.length];
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof h.t.b_2) b[i] = ((h.t.b_2) annotation).value();
                if (annotation instanceof h.t.h_2) c[i] = ((h.t.h_2) annotation).value();
            }
            // Only @Field and @Header are read as parameter annotations.
            if (b[i] == null && c[i] == null) throw new IllegalArgumentException("No annotation found for parameter " + (i + 1) + " of " + method);
            if (b[i] != null && !method.isAnnotationPresent(h.t.d_2.class)) throw new IllegalArgumentException("@Field parameters can only be used with form encoding: " + method);
        }
        // A return type that is not parameterized throws ClassCastException here, where Retrofit
        // throws IllegalArgumentException.
        d = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
    }
}
