package app.cache5;

/** Told how a file download ended: onStart when the file is in place, onStop when it failed. */
public interface LifecycleListener {
    void onStart();

    void onStop();
}
