package app.crash.handler;

/** Told of each throwable that the native crash entry (NativeCrashInit) reports. */
public interface EventTracker {
    void onCrash(Throwable throwable);
}
