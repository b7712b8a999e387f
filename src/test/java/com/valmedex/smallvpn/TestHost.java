/*
 * Gives tests and StartApp a stub ApiServer on port 0, so the OS picks a free port, serving files
 * from stubs/server/data relative to the working directory. await polls a condition while running
 * Robolectric's main looper, 400 times 50 ms, so it waits at most 20 s.
 */
package com.valmedex.smallvpn;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/** The host's part in tests and the start: the stubs' server, and waiting on the app's threads. */
public final class TestHost {
    public static ApiServer startServer() throws IOException {
        return new ApiServer(0, Paths.get("stubs/server/data"));
    }

    /** Runs the main looper and background work until the condition holds; false after 20 s. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        // This last idle runs even when the condition already held, so posted main-thread work is
        // always flushed before the result is read.
        shadowOf(getMainLooper()).idle();
        return condition.getAsBoolean();
    }
}
