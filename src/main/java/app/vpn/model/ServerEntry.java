/*
 * Holds one server listing as public fields, set in parameter order by the constructor.
 * MainActivity.onLoaded looks up each entry's uuid in ProfileStore, and the tests pass null or
 * blank values for the fields they don't need.
 */
package app.vpn.model;

public class ServerEntry {
    public int id;
    /** The host. */
    public String name;
    public String description;
    public String location;
    public String status;
    /** The stored profile's uuid, once its config is loaded. */
    public String uuid;
    public int port;
    public String fileName;

    /**
     * name comes second and uuid sixth, and both are strings, so swapping them still compiles.
     */
    public ServerEntry(int id, String name, String description, String location, String status, String uuid, int port, String fileName) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.location = location;
        this.status = status;
        this.uuid = uuid;
        this.port = port;
        this.fileName = fileName;
    }

    public int getId() {
        return id;
    }
}
