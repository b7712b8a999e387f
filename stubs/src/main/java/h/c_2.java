// Stand-in for Retrofit's executor call adapter under its shrunk name: a call's callback goes
// through its executor.
package h;

import java.util.concurrent.Executor;

public final class c_2 {
    public final Executor a;

    public c_2(Executor executor) {
        a = executor;
    }

    public <T> b_2<T> a(b_2<T> call) {
        // Sets the executor on the call itself, where Retrofit wraps the call instead.
        call.c = a;
        return call;
    }
}
