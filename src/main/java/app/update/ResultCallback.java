package app.update;

/** Receives the result of one step of the update flow. */
public interface ResultCallback<T> {
    void onResult(T result);
}
