package app.identifier.provider;

/** Told when the device identifier provider turns active or inactive. */
public interface Listener {
    void onStateChanged(boolean active);
}
