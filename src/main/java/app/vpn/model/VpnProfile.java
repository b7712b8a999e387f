/*
 * Describes one server profile with public fields. ProfileStore writes it whole with Java
 * serialization, so changing fields affects reading files that were already saved. Each new
 * instance gets a random uuid, and checkPath tells inline values from file paths.
 */
package app.vpn.model;

import java.io.Serializable;
import java.util.UUID;

public class VpnProfile implements Serializable {
    /** Marks a value as inline content rather than a file's path. */
    public static final String INLINE_TAG = "[[INLINE]]";

    /**
     * A deserialized profile keeps its saved uuid, because readObject does not run the field
     * initializers of a Serializable class.
     */
    public UUID uuid = UUID.randomUUID();
    /**
     * Raised by ProfileStore.save when updateVersion is true; a new profile starts at 0.
     */
    public int version;
    public String name;
    public String remote;
    public String description;
    public String location;
    public String alias;
    public int port;
    public String status;
    /** The measured ping; 0 while not measured. */
    public float pingTime;
    public String caFile;
    public String certFile;
    public String keyFile;
    public String tlsAuthFile;
    public String pkcs12File;
    public String crlFile;
    public String username;
    public String password;

    public UUID getUuid() {
        return uuid;
    }

    public static boolean checkPath(String value) {
        // value must be non-null.
        return value.startsWith(INLINE_TAG);
    }

    @Override
    public String toString() {
        // Returns name as it is, which stays null until something sets it.
        return name;
    }
}
