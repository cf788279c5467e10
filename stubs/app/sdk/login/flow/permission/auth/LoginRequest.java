/*
 * Stand-in for the closed sign-in SDK's login request of the third-party channels, whose account
 * server can't be had here: every request fails at once with a code of -1.
 */
package app.sdk.login.flow.permission.auth;

import android.content.Context;

import app.account.sync.AccountRecord;
import app.auth.login.RequestSender;
import app.login.callback.LoginCallback;

public class LoginRequest {
    public final Context context;

    public LoginRequest(Context context) {
        this.context = context;
    }

    public void execute(String value, int loginType, LoginCallback<AccountRecord> callback) {
        RequestSender.fail(callback);
    }
}
