/*
 * Stand-in for the closed sign-in SDK's token login request to the account server, which can't be
 * had here: it fails at once with a code of -1.
 */
package app.base.core.core.login.platform;

import android.content.Context;

import app.account.sync.AccountRecord;
import app.auth.login.RequestSender;
import app.login.callback.LoginCallback;

public class TokenLoginRequest {
    public final Context context;

    public TokenLoginRequest(Context context) {
        this.context = context;
    }

    public void login(String token, String version, LoginCallback<AccountRecord> callback) {
        RequestSender.fail(callback);
    }
}
