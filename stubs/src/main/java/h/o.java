// Stand-in for Retrofit's service proxy handler under its shrunk name: a service method's call.
package h;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class o implements InvocationHandler {
    public final p a;
    public final Class<?> b;

    public o(p retrofit, Class<?> service) {
        a = retrofit;
        b = service;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
        // Unlike Retrofit, default interface methods are not run as themselves.
        return a.a(method, args == null ? new Object[0] : args);
    }
}
