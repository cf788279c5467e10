/*
 * Runs a login that needs no input bundle: onPrepare reports preparation to the listener as
 * started and finished straight away, then submits a request through a RequestSender built from
 * the host's context. The anonymous LoginCallback relays the request's progress to the same
 * listener and saves the returned AccountRecord before success is reported. prepare and
 * onActivityResult only hand off to BaseLoginFragment.
 */
package app.auth.login;

import android.content.Intent;
import android.os.Bundle;
import app.account.sync.AccountRecord;
import app.sdk.login.flow.permission.BaseLoginFragment;
import app.sdk.login.flow.permission.LoginHost;
import app.sdk.login.flow.permission.LoginListener;
import app.login.callback.LoginCallback;
import app.ads.camera.module.StringDecryptor;

public class LoginFallbackFragment extends BaseLoginFragment {

    static {
        StringDecryptor.decrypt("AAlaOhgPHhcyGAQZTQ==");
    }

    /**
     * 初始化参数
     *
     * @param host 登录通用环境接口，提供Context
     * @param type 登录渠道类型
     */
    public LoginFallbackFragment(LoginHost host, int type) {
        super(host, type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void prepare(final Bundle bundle, final LoginListener listener) {
        super.prepare(bundle, listener);
    }

    @Override
    public void onPrepare(final LoginListener listener) {
        // Every listener call is null-guarded, so with a null listener the request still runs and
        // the record is still saved.
        if (listener != null) {
            listener.onPrePrepare(loginType);
            listener.onPrepareFinish();
        }

        RequestSender sender = new RequestSender(host.getContext());
        sender.submit(
                StringDecryptor.decrypt("UA=="),
                new LoginCallback<AccountRecord>() {
                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener.onPreLogin(loginType);
                        }
                    }

                    @Override
                    public void onLoginFailed(int errorCode, String message) {
                        if (listener != null) {
                            // A failure passes the request's own error code and message through
                            // unchanged, after another onPrepareFinish call.
                            listener.onPrepareFinish();
                            listener.onLoginFailed(errorCode, message);
                        }
                    }

                    @Override
                    public void onSuccess(AccountRecord data) {
                        AccountRecord record = data;
                        // The record is saved before the listener hears of success; data is used
                        // without a null check, so the callback must deliver a non-null record.
                        record.save(host.getContext(), true);

                        if (listener != null) {
                            listener.onPrepareFinish();
                            listener.onLoginSuccess(record);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                }
        );
    }
}
