package app.net;

/** Told the outcome of a request sent with {@link HttpSender#enqueue(Callback2)}. */
public interface Callback2<T> {
    void onSuccess(HttpResult<T> result);

    default void onError(Exception error) {
        onFailure(error);
    }

    /** The failure under the cache synchronizer's name. */
    default void onFailure(Exception error) {
    }
}
