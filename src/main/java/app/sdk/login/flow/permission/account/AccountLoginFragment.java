package app.sdk.login.flow.permission.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import app.account.cache.AccountCache;
import app.account.sync.AccountRecord;
import app.auth.login.RequestSender;
import app.ads.camera.module.StringDecryptor;
import app.login.callback.LoginCallback;
import app.sdk.login.flow.permission.BaseLoginFragment;
import app.sdk.login.flow.permission.LoginHost;
import app.sdk.login.flow.permission.LoginListener;

public class AccountLoginFragment extends BaseLoginFragment {

    static {
        StringDecryptor.decrypt("");
    }

    public AccountRecord accountRecord;
    public Bundle extras;

    public AccountLoginFragment(LoginHost host, int loginType) {
        super(host, loginType);
    }

    @Override
    public void init(Bundle savedInstanceState, LoginListener loginListener) {
        this.extras = savedInstanceState;
        super.init(savedInstanceState, loginListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void performLogin(String token, boolean setPrepareAuth, final LoginListener listener) {
        if (listener != null) listener.onPrePrepare(loginType);
        if (this.accountRecord == null) {
            this.accountRecord = AccountCache.queryAccount(this.host.getContext());
        }
        new RequestSender(this.host.getContext()).sendAccountLogin(this.accountRecord, token, setPrepareAuth, this.loginType, new LoginCallback<AccountRecord>() {
            @Override
            public void onStart() {
                if (listener != null) listener.onPreLogin(loginType);
            }

            @Override
            public void onSuccess(AccountRecord accountRecord) {
                if (!setPrepareAuth) accountRecord.save(AccountLoginFragment.this.host.getContext(), true);
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(accountRecord);
                }
            }

            @Override
            public void onLoginFailed(int code, String message) {
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginFailed(code, message);
                }
            }

            @Override
            public void onFinish() {}
        });
    }

    // Resumes a login from the extras handed over in init
    @Override
    public void prepare(final LoginListener listener) {
        if (listener != null) listener.onPrePrepare(loginType);
        if (extras != null) {
            final String phone = extras.getString(StringDecryptor.decrypt(""));
            final String password = extras.getString(StringDecryptor.decrypt(""));
            if (!TextUtils.isEmpty(phone)) {
                loginWithCredentials(phone, password, listener);
            } else {
                String token = extras.getString(StringDecryptor.decrypt(""));
                boolean setPrepareAuth = extras.getBoolean(StringDecryptor.decrypt(""));
                if (!TextUtils.isEmpty(token)) {
                    loginWithToken(token, setPrepareAuth, listener);
                } else if (listener != null) {
                    listener.onPrepareFinish();
                }
            }
        } else {
            if (listener != null) listener.onPrepareFinish();
        }
    }

    public final void loginWithToken(String token, boolean offlineMode, final LoginListener listener) {
        new RequestSender(this.host.getContext()).sendTokenLogin(token, offlineMode, this.loginType, StringDecryptor.decrypt(""), new LoginCallback<AccountRecord>() {
            @Override
            public void onStart() {
                if (listener != null) listener.onPreLogin(loginType);
            }

            @Override
            public void onSuccess(AccountRecord accountRecord) {
                if (!offlineMode) accountRecord.save(AccountLoginFragment.this.host.getContext(), true);
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(accountRecord);
                }
            }

            @Override
            public void onLoginFailed(int code, String message) {
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginFailed(code, message);
                }
            }

            @Override
            public void onFinish() {}
        });
    }

    public final void loginWithCredentials(final String phone, final String code, final LoginListener listener) {
        new RequestSender(this.host.getContext()).sendCredentialLogin(phone, this.loginType, StringDecryptor.decrypt(""), code, new LoginCallback<AccountRecord>() {
            @Override
            public void onStart() {
                if (listener != null) listener.onPreLogin(loginType);
            }

            @Override
            public void onSuccess(AccountRecord accountRecord) {
                AccountLoginFragment.this.accountRecord = accountRecord;
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(accountRecord);
                }
            }

            @Override
            public void onLoginFailed(int code, String message) {
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginFailed(code, message);
                }
            }

            @Override
            public void onFinish() {}
        });
    }

    @Override
    public void login(String phone, LoginListener listener) {
        performLogin(phone, false, listener);
    }
}
