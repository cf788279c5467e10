package app.core.bridge.js.intent;

import android.content.Context;

import org.json.JSONObject;

import app.account.cache.AccountCache;
import app.account.sync.AccountRecord;
import app.bridge.plugin.ActionCallback;
import app.bridge.plugin.PluginResult;
import app.login.callback.LoginCallback;

/**
 * The account plugin's proxy: carries the page's account actions out through the sign-in SDK's
 * account store (AccountCache) and answers the page's callback.
 */
public class LoginIntentHandler {
    public final Context context;

    public LoginIntentHandler(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /** Loads the stored account's user; the page hears whether it succeeded. */
    public void login(JSONObject params, final ActionCallback callback) {
        AccountCache.fetchAccount(context, new LoginCallback<AccountRecord>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onLoginFailed(int errorCode, String msg) {
                if (callback != null) {
                    callback.onResult(new PluginResult(PluginResult.Status.ERROR, msg));
                }
            }

            @Override
            public void onSuccess(AccountRecord result) {
                if (callback != null) {
                    callback.onResult(new PluginResult(PluginResult.Status.OK, result == null ? null : result.userId));
                }
            }
        });
    }

    /** The stored account's user info (the JSON the sign-in SDK keeps), or null when none is stored. */
    public String getAccount(JSONObject params) {
        AccountRecord record = AccountCache.load(context);
        return record == null ? null : record.userInfo;
    }

    public void logout(JSONObject params) {
        AccountCache.clearAccount(context);
    }

    /** Brings the stored account up to date from the account server. */
    public void updateAccount(JSONObject params) {
        AccountCache.fetchAccount(context, null);
    }

    /** Stores the account the page hands over (its user object), as the sign-in SDK parses it. */
    public void saveAccount(JSONObject params) {
        AccountRecord record = AccountCache.parseAccount(context, params, null, 0);
        if (record != null) {
            record.save(context);
        }
    }

    public void refreshAccount(JSONObject params) {
        AccountCache.refreshAccount(context, null);
    }
}
