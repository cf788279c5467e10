/*
 * Runs one login request as a preparation step and relays its progress to an optional listener.
 * prepare signals the step index, reads one string from the arguments and hands it to a
 * LoginRequest. The callback closes preparation before reporting each outcome. cancel does
 * nothing, so a started request still reaches its callbacks.
 */
package app.sdk.login.flow.permission.auth;

import android.os.Bundle;
import app.ads.camera.module.StringDecryptor;
import app.account.sync.AccountRecord;
import app.login.callback.LoginCallback;
import app.sdk.login.flow.permission.BaseLoginFragment;
import app.sdk.login.flow.permission.LoginHost;
import app.sdk.login.flow.permission.LoginListener;

/**
 * Login step that runs a request of type 12 for the value read from the arguments;
 * failures are always reported with code -101.
 */
public class Layer2 extends BaseLoginFragment {

    static {
        StringDecryptor.decrypt("AAlaOhgPHhc9GAAdXDw=");
    }

    public Layer2(LoginHost host, int index) {
        super(host, index);
    }

    @Override
    public void prepare(Bundle args, final LoginListener listener) {
        if (listener != null) listener.onPrePrepare(index);

        // Without arguments, preparation closes at once, no request is made and no login outcome
        // is reported.
        if (args == null) {
            if (listener != null) listener.onPrepareFinish();
            return;
        }

        // Bundle.getString gives null when the key is absent, and that null is passed on
        // unchecked.
        String username = args.getString(StringDecryptor.decrypt("AgVdMA=="));
        LoginRequest request = new LoginRequest(host.getContext());
        request.execute(username, 12, new LoginCallback<AccountRecord>() {
            @Override public void onStart() {
                if (listener != null) listener.onPreLogin(index);
            }

            @Override
            public void onLoginFailed(int status, String msg) {
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginFailed(-101, msg);
                }
            }

            @Override
            public void onSuccess(AccountRecord record) {
                // Runs before the listener check, so a successful record is applied even when no
                // listener is set.
                record.apply(host.getContext(), true);
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(record);
                }
            }

            @Override public void onFinish() { }
        });
    }

    @Override
    public void cancel(LoginListener listener) { }
}
