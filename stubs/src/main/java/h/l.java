// Stand-in for Retrofit's Platform under its shrunk name: Android's main thread.
package h;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public class l {
    /**
     * Always Android, where Retrofit detects the runtime platform.
     */
    public static final l a = new l();

    public Executor a() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }

    public c_2 a(Executor callbackExecutor) {
        return new c_2(callbackExecutor);
    }

    public boolean a(Method method) {
        return method.isDefault();
    }
}
