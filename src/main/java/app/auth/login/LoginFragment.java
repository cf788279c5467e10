/*
 * Runs a code-based login whose work lives in prepare, with onPrepare left empty. prepare tells
 * the listener that preparation has begun, reads a code string from the bundle and sends it with
 * RequestSender. The callback forwards start, failure and success to the listener, and on success
 * it saves the AccountRecord first.
 */
package app.auth.login;

import android.os.Bundle;
import app.account.sync.AccountRecord;
import app.sdk.login.flow.permission.BaseLoginFragment;
import app.sdk.login.flow.permission.LoginHost;
import app.sdk.login.flow.permission.LoginListener;
import app.login.callback.LoginCallback;
import app.ads.camera.module.StringDecryptor;

public class LoginFragment extends BaseLoginFragment {

    static {
        StringDecryptor.decrypt("AAlaOhgPHhczDAIPWzoCCg==");
    }

    /**
     * 初始化参数
     *
     * @param host 登录通用环境接口，提供Context
     * @param type 登录渠道类型
     */
    public LoginFragment(LoginHost host, int type) {
        super(host, type);
    }

    @Override
    public void onPrepare(LoginListener listener) {
    }

    @Override
    public void prepare(final Bundle bundle, final LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(loginType);
        }

        // With no bundle there is nothing to read, so preparation is reported finished and no
        // request is made; on the request path this class does not call onPrepareFinish.
        if (bundle == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }

            return;
        }

        String code = bundle.getString(StringDecryptor.decrypt("AgVdMA=="));
        RequestSender sender = new RequestSender(host.getContext());
        sender.send(
                code,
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
                            // Any failure is reported as -101 whatever the request returned, so an
                            // errorCode of 500 arrives as -101, while the message is kept as
                            // given.
                            listener.onLoginFailed(-101, message);
                        }
                    }

                    @Override
                    public void onSuccess(AccountRecord data) {
                        AccountRecord record = data;
                        record.save(host.getContext(), true);

                        if (listener != null) {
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
