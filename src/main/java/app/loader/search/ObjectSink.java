package app.loader.search;

import android.util.Log;

/** Where the environment checks write what they found. */
public final class ObjectSink {
    private ObjectSink() {
    }

    public static void log(String message) {
        Log.w("ObjectSink", message);
    }
}
