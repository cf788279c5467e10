/*
 * Stand-in for the closed platform sign-in SDK's result listener of a login.
 */
package platform.sdk.login;

public interface ResultCallback {
    void onSuccess(Object result);

    void onError(LoginError error);

    void onCancel();
}
