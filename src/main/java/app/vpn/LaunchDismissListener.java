/*
 * Ends the LaunchVPN activity whenever a dialog that uses this listener is dismissed, by calling
 * finish on the stored instance.
 */
package app.vpn;

import android.content.DialogInterface;

import com.valmedex.smallvpn.LaunchVPN;

public class LaunchDismissListener implements DialogInterface.OnDismissListener {
    public final LaunchVPN vpn;

    public LaunchDismissListener(LaunchVPN vpn) {
        this.vpn = vpn;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        vpn.finish();
    }
}
