package sdk.internal.data.net.api.callback;

/**
 * Receives an event tagged with the caller's request code.
 */
public interface RequestCodeEventListener<T> {
    void onEvent(int requestCode, T clicked);
}
