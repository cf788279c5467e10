package app.sdk.login.flow.permission.auth;

import android.os.Bundle;
import app.ads.camera.module.StringDecryptor;
import app.account.sync.AccountRecord;
import app.login.callback.LoginCallback;
import app.sdk.login.flow.permission.BaseLoginFragment;
import app.sdk.login.flow.permission.LoginHost;
import app.sdk.login.flow.permission.LoginListener;

/**
 * Login step that runs a request of type 9 for the value read from the arguments;
 * failures pass the request's own status code on.
 */
public class UserIdLoginFragment extends BaseLoginFragment {

    static {
        StringDecryptor.decrypt("AAlaOhgPHhciCAICWCE=");
    }

    public UserIdLoginFragment(LoginHost host, int index) {
        super(host, index);
    }

    @Override
    public void prepare(Bundle args, final LoginListener listener) {
        if (listener != null) listener.onPrePrepare(index);

        // Null arguments end the step at once with onPrePrepare then onPrepareFinish; no login
        // callback follows.
        if (args == null) {
            if (listener != null) listener.onPrepareFinish();
            return;
        }

        String userId = args.getString(StringDecryptor.decrypt("AgVdMA=="));
        LoginRequest request = new LoginRequest(host.getContext());
        request.execute(userId, 9, new LoginCallback<AccountRecord>() {
            @Override public void onStart() {
                if (listener != null) listener.onPreLogin(index);
            }

            @Override
            public void onLoginFailed(int status, String msg) {
                if (listener != null) {
                    // onPrepareFinish always precedes the outcome callback, on both success and
                    // failure.
                    listener.onPrepareFinish();
                    // Unlike the type 12 step, the request's status is passed on unchanged, so
                    // listeners may see any code the request reports.
                    listener.onLoginFailed(status, msg);
                }
            }

            @Override
            public void onSuccess(AccountRecord record) {
                // The record is applied before any listener runs and even when none is attached.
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
