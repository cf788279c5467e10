/*
 * Stand-in for the closed sign-in SDK's login request of a channel, made by its type. It goes to the
 * account server, which can't be had here, so the listener hears a failure of -1.
 */
package app.base.core.core.login;

import android.content.Context;
import android.os.Bundle;

import app.cache.store.error.CodedCacheException;
import app.sdk.login.flow.permission.LoginListener;

public class LoginRequest {
    public final int loginType;

    public LoginRequest(int loginType) {
        this.loginType = loginType;
    }

    public void doLogin(Bundle params, LoginListener listener) {
        if (listener == null) {
            return;
        }
        listener.onPreLogin(loginType);
        listener.onLoginFailed(-1, "no account server");
    }

    public static class Factory {
        public static LoginRequest create(Context context, int loginType) throws CodedCacheException {
            if (context == null) {
                throw new CodedCacheException(loginType, "no context");
            }
            return new LoginRequest(loginType);
        }
    }
}
