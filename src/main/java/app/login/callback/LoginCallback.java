/*
 * Callbacks for a login's start, its success value, a failure with a code and message, and its
 * finish.
 */
package app.login.callback;

public interface LoginCallback<T> {
    void onStart();
    void onSuccess(T value);
    void onLoginFailed(int code,String message);
    void onFinish();
}
