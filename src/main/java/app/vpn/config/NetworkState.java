/*
 * Holds in one static field the connected profile's uuid; null means none.
 */
package app.vpn.config;

import java.util.UUID;

/** Which profile is connected, if any. */
public class NetworkState {
    public static UUID connectedUuid;

    public static boolean isConnected() {
        return connectedUuid != null;
    }
}
