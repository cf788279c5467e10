/*
 * Logs a user in through RequestSender in one of two ways and reports progress to a LoginListener.
 * loginFromExtras reads a username and token from the Bundle kept by prepare, while login and
 * doLogin send an AccountRecord together with a username. Both paths call onPrePrepare first and
 * onPreLogin from the callback's onStart. They normally end with onPrepareFinish followed by
 * onLoginSuccess or onLoginFailed. prepare must run before loginFromExtras, because extras is set
 * only there. The two paths share accountRecord, which is filled by a successful extras login or
 * read from AccountCache in doLogin.
 */
package app.auth.login;

import android.content.Intent;
import android.os.Bundle;
import app.sdk.login.flow.ClientInfo;
import app.account.cache.AccountCache;
import app.sdk.login.flow.permission.BaseLoginFragment;
import app.sdk.login.flow.permission.LoginHost;
import app.sdk.login.flow.permission.LoginListener;
import app.account.sync.AccountRecord;
import app.login.callback.LoginCallback;
import app.ads.camera.module.StringDecryptor;

public class LoginActivity extends BaseLoginFragment {

    /**
     * Set by a successful extras login and reused by doLogin, which queries AccountCache only
     * while this is still null.
     */
    public AccountRecord accountRecord;
    public Bundle extras;

    static {
        StringDecryptor.decrypt("AAlaOhgPHhcwAAADVQ==");
    }

    public LoginActivity(LoginHost host, int loginType) {
        super(host, loginType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void prepare(Bundle extras, final LoginListener listener) {
        // Kept so loginFromExtras can read the credentials later; if prepare never ran, extras
        // stays null and that method finishes without sending a request.
        this.extras = extras;
        super.prepare(extras, listener);
    }

    @Override
    public void loginFromExtras(final LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(loginType);
        }

        // With no extras the listener gets onPrepareFinish but neither onLoginSuccess nor
        // onLoginFailed, and no request is sent.
        if (extras == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
            return;
        }

        // Either value is null if its key is absent from the Bundle, and it is passed to loginWith
        // without a check.
        String username = extras.getString(StringDecryptor.decrypt("FBlcJzIPC1Qw"));

        String token = extras.getString(StringDecryptor.decrypt("EQtKJhoOGF0="));

        RequestSender requestSender = new RequestSender(host.getContext());
        requestSender.loginWith(username, loginType, StringDecryptor.decrypt("UA=="), token, new LoginCallback<AccountRecord>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(loginType);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onLoginFailed(int code, String message) {
                if (listener != null) {
                    // login type 7 failing with 40004 leaves the prepare state open
                    if (loginType == 7 && code == 40004) {
                        listener.onLoginFailed(code, message);
                    } else {
                        listener.onPrepareFinish();
                        listener.onLoginFailed(code, message);
                    }
                }
            }

            @Override
            public void onSuccess(AccountRecord data) {
                accountRecord = data;
                // The record logs itself in locally only when ClientInfo enables auto-login, but
                // the listener is told of success either way.
                if (ClientInfo.getInstance().isAutoLoginEnabled()) {
                    accountRecord.login(host.getContext(), true);
                }

                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(data);
                }
            }
        });
    }

    @Override
    public void login(String username, final LoginListener listener) {
        doLogin(username, false, listener);
    }

    /**
     * When quickLogin is false, a successful result logs itself in locally; when it is true, no
     * local login is made here. login always passes false.
     */
    public void doLogin(String username, boolean quickLogin, final LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(loginType);
        }

        // Once the field is non-null it is reused rather than queried again, so a later change in
        // the cache is not picked up.
        if (accountRecord == null) {
            accountRecord = AccountCache.queryAccount(host.getContext());
        }

        RequestSender requestSender = new RequestSender(host.getContext());
        requestSender.login(accountRecord, username, quickLogin, loginType, new LoginCallback<AccountRecord>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(loginType);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onLoginFailed(int code, String message) {
                if (listener != null) {
                    // Unlike the extras path, every failure here closes the prepare state before
                    // the failure is reported.
                    listener.onPrepareFinish();
                    listener.onLoginFailed(code, message);
                }
            }

            @Override
            public void onSuccess(AccountRecord data) {
                if (!quickLogin) {
                    data.login(host.getContext(), true);
                }

                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(data);
                }
            }
        });
    }

}
