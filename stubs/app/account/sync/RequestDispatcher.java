/*
 * Stand-in for the closed sign-in SDK's request to its account server, which can't be had here:
 * every request fails at once with a code of -1.
 */
package app.account.sync;

import android.content.Context;

import app.login.callback.LoginCallback;

public class RequestDispatcher {
    public final Context context;

    public RequestDispatcher(Context context) {
        this.context = context;
    }

    /** Drops the SDK's pending account requests; this stand-in holds none. */
    public static void reset(Context context) {
    }

    /** Drops the SDK's stored account requests; this stand-in holds none. */
    public static void clear(Context context) {
    }

    public <T> void dispatch(int loginType, String account, String code, String token, String openId,
            String nickname, String avatar, LoginCallback<T> callback) {
        if (callback == null) {
            return;
        }
        callback.onStart();
        callback.onLoginFailed(-1, "no account server");
        callback.onFinish();
    }
}
