// Stand-in for the ads SDK's InterstitialAd under its shrunk name. With no ad network, a load
// marks the ad loaded and never calls back on its own; showing a loaded ad closes it at once.
package b.c.b.a.a;

import android.content.Context;

public final class i {
    public final Context b;
    public final a a_5 = new a();
    public b_2 c;
    public boolean d;

    public i(Context context) {
        b = context;
    }

    public void a(b_2 listener) {
        c = listener;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return d;
    }

    public void b() {
        if (!d) return;
        d = false;
        if (c != null) c.a();
    }

    public final class a {
        public void a(long request) {
            d = true;
        }
    }
}
