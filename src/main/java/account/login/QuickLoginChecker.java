package account.login;

import android.content.Context;

import login.device.LoginSupport;

/** The sign-in page's question whether the quick (one-tap) log-in can be offered. */
public final class QuickLoginChecker {
    public static final QuickLoginChecker Companion = new QuickLoginChecker();

    private QuickLoginChecker() {
    }

    public boolean isLoggedIn(Context context) {
        return LoginSupport.INSTANCE.isQuickLoginAvailable(context);
    }
}
