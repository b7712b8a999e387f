// Stand-in for protobuf-lite's ExtensionRegistryLite under its shrunk name: always empty.
package b.c.e;

public final class g_2 {
    public static final g_2 a = new g_2();
}
