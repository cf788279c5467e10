/*
 * Stand-in for the closed sign-in SDK's base login channel. prepare hands on to onPrepare;
 * a channel overrides the steps it takes part in.
 */
package app.sdk.login.flow.permission;

import android.content.Intent;
import android.os.Bundle;

public abstract class BaseLoginFragment {
    public final LoginHost host;
    public final int loginType;
    /** The login type again, under the names some channels read it by. */
    public final int index;
    public final int requestCode;

    public BaseLoginFragment(LoginHost host, int loginType) {
        this.host = host;
        this.loginType = loginType;
        this.index = loginType;
        this.requestCode = loginType;
    }

    public void doLogin(Bundle params, LoginListener listener) {
    }

    public void cancel(LoginListener listener) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void prepare(Bundle extras, LoginListener listener) {
        onPrepare(listener);
    }

    public void onPrepare(LoginListener listener) {
    }

    /** Takes the channel's start-up extras, then resumes a login from them ({@link #prepare(LoginListener)}). */
    public void init(Bundle extras, LoginListener listener) {
        prepare(listener);
    }

    public void prepare(LoginListener listener) {
    }

    public void loginFromExtras(LoginListener listener) {
    }

    public void login(String username, LoginListener listener) {
    }

}
