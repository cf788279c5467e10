package app.camera.listener;

/**
 * Reports edited text, and clearing separately from an empty change.
 */
public interface StringListener {
    void onStringChanged(String text);
    void onCleared();
}
