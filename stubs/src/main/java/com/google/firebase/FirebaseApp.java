// Stand-in for FirebaseApp: the app's one set of remote-config components, on the application's
// Context.
package com.google.firebase;

import android.app.ActivityThread;
import android.app.Application;

import b.c.c.m.o;

public final class FirebaseApp {
    static FirebaseApp instance;
    public final Application a;
    public final o b;

    FirebaseApp(Application application) {
        a = application;
        b = new o(application);
    }

    public static synchronized FirebaseApp getInstance() {
        Application application = ActivityThread.currentApplication();
        // Made on demand, whereas FirebaseApp.getInstance throws IllegalStateException unless
        // initializeApp ran.
        if (instance == null || instance.a != application) instance = new FirebaseApp(application);
        return instance;
    }

    /** The app's component of that class. */
    public <T> T a(Class<T> component) {
        return component.cast(b);
    }
}
