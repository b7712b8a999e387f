/*
 * Answers both callbacks inherited from b_2 the same way: it builds a fresh d_2 request and passes
 * its a field to a call on the a_5 member of the static MainActivity.interstitialAd, which must
 * already be assigned.
 */
package app.vpn.callback;

import b.c.b.a.a.b_2;
import b.c.b.a.a.d_2;
import b.c.b.a.a.i;

import com.valmedex.smallvpn.activities.MainActivity;

public class ActivityCallback extends b_2 {
    public ActivityCallback(MainActivity activity) {
    }

    @Override
    public void a()
    {
        i interstitialAd = MainActivity.interstitialAd;
        d_2 request = new d_2.a_2().a();
        interstitialAd.a_5.a(request.a);
    }

    @Override
    public void a(int errorCode) {
        i interstitialAd = MainActivity.interstitialAd;
        d_2 request = new d_2.a_2().a();
        interstitialAd.a_5.a(request.a);
    }
}
