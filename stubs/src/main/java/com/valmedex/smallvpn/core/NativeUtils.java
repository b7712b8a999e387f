// Stand-in for the app's native library, which can't be had here. It decodes nothing and guesses
// no hidden value: each key answers as one path segment of its own, key + "/".
package com.valmedex.smallvpn.core;

public final class NativeUtils {
    public static String a(String key) {
        return key + "/";
    }
}
