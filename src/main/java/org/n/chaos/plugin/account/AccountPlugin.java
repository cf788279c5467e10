package org.n.chaos.plugin.account;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.plugin.ActionCallback;
import app.bridge.plugin.PluginResult;
import app.bridge.plugin.Plugin2;
import app.bridge.plugin.cache.BridgeHandler;
import app.ads.camera.module.StringDecryptor;

import sdk.core.bridge.js.PendingActionCallbacks;
import app.core.bridge.js.intent.LoginIntentHandler;
import app.account.cache.AccountCache;
import app.account.sync.AccountRecord;

/**
 * Bridge plugin that forwards account actions to the account proxy.
 */
public class AccountPlugin extends Plugin2 {

    public static LoginIntentHandler mAccountPluginProxy;
    public static String TAG = StringDecryptor.decrypt("");
    public static boolean DEBUG = false;

    public AccountPlugin(Context context, BridgeHandler bridgeHandler) {
        super(context, bridgeHandler);

        if (mAccountPluginProxy == null){
            mAccountPluginProxy = new LoginIntentHandler(context);
        }
    }

    public static synchronized void configProxy(LoginIntentHandler proxy){
        if (proxy != null){
            mAccountPluginProxy = proxy;
        }
    }

    @Override
    public String exec(String action, JSONObject params, ActionCallback callback) {
        if(DEBUG){
            Log.i(TAG, StringDecryptor.decrypt("") + action + StringDecryptor.decrypt("") + params.toString());
        }
        if (action.equals(StringDecryptor.decrypt(""))) {
            PendingActionCallbacks.getInstance().trackCall(action, callback);
            if (mAccountPluginProxy != null){
                mAccountPluginProxy.login(params, callback);
            }
        } else if (action.equals(StringDecryptor.decrypt(""))) {
            if (mAccountPluginProxy != null){
                return mAccountPluginProxy.getAccount(params);
            }
        } else if (action.equals(StringDecryptor.decrypt(""))) {
            PluginResult result = new PluginResult(PluginResult.Status.OK,
                    StringDecryptor.decrypt(AccountCache.isLoggedIn(getContext()) ? "" : ""));
            callback.onResult(result);
        } else if (action.equals(StringDecryptor.decrypt(""))) {
            PendingActionCallbacks.getInstance().trackCall(action, callback);
            if (mAccountPluginProxy != null){
                mAccountPluginProxy.logout(params);
            }
        } else if (action.equals(StringDecryptor.decrypt(""))) {
            PendingActionCallbacks.getInstance().trackCall(action, callback);
            if (mAccountPluginProxy != null){
                mAccountPluginProxy.updateAccount(params);
            }
        } else if (action.equals(StringDecryptor.decrypt(""))) {
            if (mAccountPluginProxy != null){
                mAccountPluginProxy.saveAccount(params);
            }
        } else if (action.equals(StringDecryptor.decrypt(""))) {
            String accountJson = buildAccountJson(AccountCache.load(getContext()));
            PluginResult result = TextUtils.isEmpty(accountJson)
                    ? new PluginResult(PluginResult.Status.NO_RESULT)
                    : new PluginResult(PluginResult.Status.OK, accountJson);
            callback.onResult(result);
        } else if (action.equals(StringDecryptor.decrypt(""))) {
            PendingActionCallbacks.getInstance().trackCall(action, callback);
            if (mAccountPluginProxy != null){
                mAccountPluginProxy.refreshAccount(params);
            }
        }

        return null;
    }

    @Override
    public String getVersion() {
        return StringDecryptor.decrypt("");
    }

    private String buildAccountJson(AccountRecord record) {
        if (record == null) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecryptor.decrypt(""), record.nickname);
            obj.put(StringDecryptor.decrypt(""), record.accessToken);
            obj.put(StringDecryptor.decrypt(""), record.userId);
            obj.put(StringDecryptor.decrypt(""), record.avatarUrl);
            return obj.toString();
        } catch (JSONException e) {
            return null;
        }
    }

}
