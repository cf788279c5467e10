package app.net;

/** Told the outcome of a request sent with {@link HttpSender#enqueue(HttpCallback)}. */
public interface HttpCallback<T> {
    void onSuccess(HttpResult<T> result);

    default void onError(Exception error) {
        onFailure(error);
    }

    /** The failure under the cache synchronizer's name. */
    default void onFailure(Exception error) {
    }
}
