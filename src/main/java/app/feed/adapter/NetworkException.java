package app.feed.adapter;

/**
 * Callback set for reporting an operation's outcome as a cancel, code, completion, error, success
 * or warning.
 */
public interface NetworkException {
    void onCancel(String message);

    void onCode(int code);

    void onComplete();

    void onError(String message);

    void onSuccess(String message);

    void onWarning(String message);
}
