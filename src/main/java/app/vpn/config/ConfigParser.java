/*
 * Parses a client config in two steps that must run in order: load fills options from a Reader,
 * keeping the last value seen for each key, then build copies the certificate and key entries into
 * a new VpnProfile and, as a side effect, sets authUserPass. applyPassword then takes that
 * authUserPass and copies credentials into the profile only when the value is inline. build reads
 * nothing but options, so calling it before load yields an empty profile.
 */
package app.vpn.config;

import app.vpn.model.VpnProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads an OpenVPN client config: one option a line, "#" and ";" comments, and inline blocks such
 * as {@code <ca>...</ca>}, kept behind {@link VpnProfile#INLINE_TAG}.
 */
public class ConfigParser {
    /**
     * Set only by build; null before build runs or when the config has no auth-user-pass line.
     */
    public String authUserPass;
    public Map<String, String> options = new HashMap<>();

    public static class ConfigParseException extends Exception {
        public ConfigParseException(String message) {
            super(message);
        }
    }

    public void load(Reader reader) throws IOException, ConfigParseException {
        BufferedReader in = new BufferedReader(reader);
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) continue;
            if (line.startsWith("<") && line.endsWith(">")) {
                String tag = line.substring(1, line.length() - 1);
                StringBuilder content = new StringBuilder();
                String inner;
                // Block lines are kept untrimmed and each gets a newline. The first line whose
                // trimmed form starts with "</" ends the block, whatever its tag.
                while ((inner = in.readLine()) != null && !inner.trim().startsWith("</")) {
                    content.append(inner).append('\n');
                }
                if (inner == null) throw new ConfigParseException("<" + tag + "> never closes");
                // A close for another tag fails, for example <ca> closed by </cert>, instead of
                // taking that block's content.
                if (!inner.trim().equals("</" + tag + ">")) throw new ConfigParseException("<" + tag + "> closed by " + inner.trim());
                // Lines CA1 and CA2 inside <ca> store INLINE_TAG + "CA1\nCA2\n" under "ca"; a
                // repeated key overwrites the earlier value.
                options.put(tag, VpnProfile.INLINE_TAG + content);
            } else {
                // Splits once on the first run of whitespace, so "tls-auth ta.key 1" maps tls-auth
                // to "ta.key 1", and a bare option maps to an empty string.
                String[] parts = line.split("\\s+", 2);
                options.put(parts[0], parts.length > 1 ? parts[1] : "");
            }
        }
    }

    public VpnProfile build() {
        VpnProfile profile = new VpnProfile();
        profile.caFile = options.get("ca");
        profile.certFile = options.get("cert");
        profile.keyFile = options.get("key");
        profile.tlsAuthFile = options.get("tls-auth");
        profile.pkcs12File = options.get("pkcs12");
        profile.crlFile = options.get("crl-verify");
        authUserPass = options.get("auth-user-pass");
        return profile;
    }

    /** Inline credentials: the first line is the username, the second the password. */
    public static void applyPassword(VpnProfile profile, String credentials) {
        // credentials must be non-null, since checkPath calls startsWith on it; a value without
        // INLINE_TAG, such as a file name, leaves the profile unchanged.
        if (!VpnProfile.checkPath(credentials)) return;
        // After the tag is stripped, "user\npass\n" splits to [user, pass], because split drops
        // trailing empty strings; a single line sets only the username.
        String[] lines = credentials.substring(VpnProfile.INLINE_TAG.length()).split("\n");
        profile.username = lines[0];
        if (lines.length > 1) profile.password = lines[1];
    }
}
