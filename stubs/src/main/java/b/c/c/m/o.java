// Stand-in for Remote Config's component under its shrunk name: the app's one remote config.
package b.c.c.m;

import android.content.Context;

public final class o {
    public final g_2 b;

    public o(Context context) {
        b = new g_2(context);
    }

    public g_2 a() {
        return b;
    }
}
