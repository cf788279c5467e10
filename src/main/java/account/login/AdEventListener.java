package account.login;

import android.content.Context;

import login.device.LoginSupport;

/** The sign-in page's question whether the quick (one-tap) log-in can be offered. */
public final class AdEventListener {
    public static final AdEventListener Companion = new AdEventListener();

    private AdEventListener() {
    }

    public boolean isLoggedIn(Context context) {
        return LoginSupport.INSTANCE.isQuickLoginAvailable(context);
    }
}
