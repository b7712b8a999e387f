/*
 * A plain holder of a reply's message and server list, read by MainActivity.importProfiles.
 */
package app.vpn.client.model;

import app.vpn.model.ServerEntry;

import java.util.List;

public class AuthResponse {
    public String message;
    public List<ServerEntry> servers;
}
