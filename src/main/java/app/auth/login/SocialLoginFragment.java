/*
 * Runs a social login on the same pattern as a code-based one: prepare reads a code from the
 * bundle and posts it through RequestSender. The callback reports start, failure and success to
 * the listener and saves the AccountRecord on success. Activity results go to BaseLoginFragment
 * first and then to the decoder when one has been set.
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

public class SocialLoginFragment extends BaseLoginFragment {

    /**
     * Public and never assigned in this class, so it stays null until outside code sets it, and
     * until then activity results are not forwarded.
     */
    public StringDecoder decoder;

    static {
        StringDecryptor.decrypt("AAlaOhgPHhckHA==");
    }

    /**
     * 初始化参数
     *
     * @param host 登录通用环境接口，提供Context
     * @param type 登录渠道类型
     */
    public SocialLoginFragment(LoginHost host, int type) {
        super(host, type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (decoder != null) {
            decoder.onResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPrepare(LoginListener listener) {
    }

    @Override
    public void prepare(final Bundle bundle, final LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(loginType);
        }

        // A null bundle ends preparation at once with onPrepareFinish and sends nothing.
        if (bundle == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }

            return;
        }

        String code = bundle.getString(StringDecryptor.decrypt("AgVdMA=="));
        RequestSender sender = new RequestSender(host.getContext());
        sender.post(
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
                            // Failures drop both the request's code and its message: every failure
                            // reaches the listener as -1 with one fixed message, so a code of 500
                            // and a code of 401 look the same to it.
                            listener.onLoginFailed(-1, StringDecryptor.decrypt("hvOCsND0j53khdXP"));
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
