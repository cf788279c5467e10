/*
 * Runs a token-based login: doLogin reads a token from the params Bundle, sends it with a fixed
 * second argument through TokenLoginRequest, and turns the request callbacks into LoginListener
 * calls, saving the returned AccountRecord on success. The listener may be null, so every
 * notification is guarded, and cancel does nothing.
 */
package app.base.core.core.login.platform;

import android.os.Bundle;

import app.login.callback.LoginCallback;
import app.account.sync.AccountRecord;
import app.sdk.login.flow.permission.BaseLoginFragment;
import app.sdk.login.flow.permission.LoginHost;
import app.sdk.login.flow.permission.LoginListener;
import app.ads.camera.module.StringDecryptor;

public class TokenLoginFragment extends BaseLoginFragment {

    static {
        // decoded value is not used
        StringDecryptor.decrypt("AAlaOhgPHhcyAg4NVTA=");
    }
 
    public TokenLoginFragment(LoginHost host, int requestCode) {
        super(host, requestCode);
    }
    @Override
    public void doLogin(Bundle params, LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(requestCode);
        }
        // With no params, no request is made, so the listener sees only onPrePrepare followed by
        // onPrepareFinish.
        if (params == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
            return;
        }
        String token = params.getString(StringDecryptor.decrypt ("AgVdMA=="));
        TokenLoginRequest request = new TokenLoginRequest(host.getContext());
        LoginCallback<AccountRecord> callback = new LoginCallback<AccountRecord>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(requestCode);
                }
            }

            @Override
            public void onFinish() {
            }

            // Any failure code from the request is replaced by -101, and onPrepareFinish is sent
            // before the failure so the prepare phase closes first.
            @Override
            public void onLoginFailed(int code, String msg) {
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginFailed(-101, msg);
                }
            }

            @Override
            public void onSuccess(AccountRecord AccountRecord) {
                // The account is saved even when no listener is attached.
                AccountRecord.save(host.getContext(), true);
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(AccountRecord);
                }
            }
        };

        request.login(token,StringDecryptor.decrypt ("UA=="), callback);

    }

    @Override
    public void cancel(LoginListener listener) {

    }
}
