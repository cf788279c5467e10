/*
 * Stand-in for the closed sign-in SDK's WeChat login channel: it sends the code from WeChat to
 * the account server, which can't be had here, so the listener hears a failure of -1.
 */
package app.sdk.auth.auth.wechat;

import android.content.Context;
import android.os.Bundle;

import app.cache.store.error.CodedCacheException;
import app.sdk.login.flow.permission.LoginListener;

public class CutoutSticker {
    public final int loginType;

    public CutoutSticker(int loginType) {
        this.loginType = loginType;
    }

    public void send(Bundle data, LoginListener listener) {
        if (listener == null) {
            return;
        }
        listener.onPrePrepare(loginType);
        listener.onPrepareFinish();
        listener.onLoginFailed(-1, "no account server");
    }

    public static class Factory {
        /** The WeChat channel is login type 9. */
        public static CutoutSticker create(Context context, int loginType) throws CodedCacheException {
            if (loginType != 9) {
                throw new CodedCacheException(loginType, "no login channel of type " + loginType);
            }
            return new CutoutSticker(loginType);
        }
    }
}
