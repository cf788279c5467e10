package app.camera.listener;

/**
 * Reports edited text, and clearing separately from an empty change.
 */
public interface StringListener {
    void onStringChanged(String text);
    void onCleared();

    /** The camera renderer's names: a picture saved at path, or not saved. */
    default void onSaved(String path) {
        onStringChanged(path);
    }

    default void onFailed() {
        onCleared();
    }
}
