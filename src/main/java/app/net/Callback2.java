package app.net;

/** Told the outcome of a request sent with {@link HttpSender#enqueue(Callback2)}. */
public interface Callback2<T> {
    void onSuccess(HttpResult<T> result);

    void onError(Exception error);
}
