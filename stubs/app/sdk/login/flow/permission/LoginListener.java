/*
 * Stand-in for the closed sign-in SDK's listener of a login channel: the stages of a login.
 */
package app.sdk.login.flow.permission;

import app.account.sync.AccountRecord;

public interface LoginListener {
    void onPrePrepare(int loginType);

    void onPrepareFinish();

    void onPreLogin(int loginType);

    void onLoginSuccess(AccountRecord record);

    void onLoginFailed(int code, String message);
}
