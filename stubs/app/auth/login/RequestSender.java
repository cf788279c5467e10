/*
 * Stand-in for the closed sign-in SDK's login requests to its account server, which can't be had
 * here: every request fails at once with a code of -1.
 */
package app.auth.login;

import android.content.Context;

import app.account.sync.AccountRecord;
import app.login.callback.LoginCallback;

public class RequestSender {
    public final Context context;

    public RequestSender(Context context) {
        this.context = context;
    }

    public void send(String code, String version, LoginCallback<AccountRecord> callback) {
        fail(callback);
    }

    public void post(String code, String version, LoginCallback<AccountRecord> callback) {
        fail(callback);
    }

    public void submit(String version, LoginCallback<AccountRecord> callback) {
        fail(callback);
    }

    public void loginWith(String username, int loginType, String version, String token,
            LoginCallback<AccountRecord> callback) {
        fail(callback);
    }

    public void login(AccountRecord record, String username, boolean quickLogin, int loginType,
            LoginCallback<AccountRecord> callback) {
        fail(callback);
    }

    public void sendAccountLogin(AccountRecord record, String token, boolean prepareOnly, int loginType,
            LoginCallback<AccountRecord> callback) {
        fail(callback);
    }

    public void sendTokenLogin(String token, boolean offline, int loginType, String version,
            LoginCallback<AccountRecord> callback) {
        fail(callback);
    }

    public void sendCredentialLogin(String phone, int loginType, String version, String code,
            LoginCallback<AccountRecord> callback) {
        fail(callback);
    }

    public void loadUserInfo(LoginCallback<AccountRecord> callback) {
        fail(callback);
    }

    public void refresh(AccountRecord record, LoginCallback<String> callback) {
        fail(callback);
    }

    public static <T> void fail(LoginCallback<T> callback) {
        if (callback == null) {
            return;
        }
        callback.onStart();
        callback.onLoginFailed(-1, "no account server");
        callback.onFinish();
    }
}
