/*
 * Stand-in for the closed sign-in SDK's login request of a channel that needs no user input: it
 * goes to the account server, which can't be had here, so the listener hears a failure of -1.
 */
package app.sdk.account.internal.login;

import android.content.Context;

import app.cache.store.error.CodedCacheException;
import app.sdk.login.flow.permission.LoginListener;

public class CutoutSticker {
    public final int loginType;

    public CutoutSticker(int loginType) {
        this.loginType = loginType;
    }

    public void start(LoginListener listener) {
        if (listener == null) {
            return;
        }
        listener.onPreLogin(loginType);
        listener.onLoginFailed(-1, "no account server");
    }

    public static class Factory {
        public static CutoutSticker create(Context context, int loginType) throws CodedCacheException {
            if (context == null) {
                throw new CodedCacheException(loginType, "no context");
            }
            return new CutoutSticker(loginType);
        }
    }
}
