/*
 * Runs a WeChat authorization login from an activity. login stores the listener, selects mode 1024
 * and calls register, which registers a broadcast receiver once, creates the WeChat API once with
 * the app id that WxAppRegistry.register stored, and sends an auth request. When a broadcast with
 * the matching action arrives with a non-empty code, the receiver passes it to sendCode in mode
 * 1024 or to dispatchRequest in mode 1025. An empty code is reported as failure -100 to whichever
 * of listener and callback are set.
 */
package app.login.wx;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.ads.camera.module.StringDecryptor;

import app.login.callback.LoginCallback;
import app.account.sync.RequestDispatcher;
import app.account.sync.ItemInfo;
import app.cache.store.error.CodedCacheException;
import app.sdk.auth.auth.wechat.CutoutSticker;
import app.sdk.login.flow.permission.LoginListener;

public class WxLoginManager {
    public Activity activity;
    public IWXAPI api;
    public long startTime = 0L;
    /**
     * Guards against registering the receiver twice; register sets it and unregister checks it.
     */
    public boolean registered;
    public CutoutSticker sticker;
    public LoginListener listener;
    public LoginCallback<ItemInfo> callback;
    /**
     * Selects what the receiver does with a code: 1024 sends it through the sticker, 1025
     * dispatches it through RequestDispatcher, and any other value drops it.
     */
    public int mode;

    public WxLoginManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Always selects mode 1024, so the code that comes back goes to sendCode and is sent with this
     * listener.
     */
    public void login(LoginListener listener) {
        this.listener = listener;
        this.mode = 1024;
        register();
    }

    /**
     * Passes the code to a new RequestDispatcher as request type 9 together with the callback,
     * leaving every other argument null.
     */
    public final void dispatchRequest(String authCode) {
        RequestDispatcher dispatcher = new RequestDispatcher(activity);
        dispatcher.dispatch(9, null, authCode, null, null, null, null, callback);
    }

    public final void sendCode(String authCode) {
        try {
            // A new sender of type 9 is made for each code; a CodedCacheException from creating it
            // or sending is only printed, so this method itself reports no failure.
            sticker = CutoutSticker.Factory.create(activity, 9);
            Bundle data = new Bundle();
            data.putString(StringDecryptor.decrypt(""), authCode);
            sticker.send(data, listener);
        } catch (CodedCacheException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless register ran; any exception from unregistering, such as the receiver no
     * longer being registered, is swallowed.
     */
    public void unregister() {
        if (registered) {
            try {
                activity.unregisterReceiver(receiver);
            } catch (Exception e) {

            }
        }
    }

    /**
     * The receiver is registered at most once per manager, but every call sends a fresh auth
     * request.
     */
    public final void register() {
        if (!registered) {
            IntentFilter thisFilter = new IntentFilter(StringDecryptor.decrypt(""));
            // The overload with an export flag exists from API 33; RECEIVER_NOT_EXPORTED stops
            // other apps from delivering this broadcast, and older versions use the plain
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(receiver, thisFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.registerReceiver(receiver, thisFilter);
            }
            registered = true;
        }
        // Created once and reused on later calls.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(activity, WxAppRegistry.VX_APP_ID, false);
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecryptor.decrypt("");
        req.state = StringDecryptor.decrypt("");
        api.sendReq(req);
    }

    // Receives the auth result broadcast and continues according to the current mode
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only on a non-null intent whose action matches the one the filter was built
            // with.
            if (intent != null && intent.getAction().equals(StringDecryptor.decrypt(""))) {
                String vars = intent.getStringExtra(StringDecryptor.decrypt(""));
                // TextUtils.isEmpty treats a missing extra and an empty one alike, so both lead to
                // the failure branch.
                if (!TextUtils.isEmpty(vars)) {
                    long spendTime = System.currentTimeMillis() - startTime;
                    if (mode == 1024) {
                        sendCode(vars);
                    } else if (mode == 1025) {
                        dispatchRequest(vars);
                    }
                } else {
                    // Each receiver of the failure is null-checked because either one may be
                    // unset.
                    if (listener != null) {
                        listener.onLoginFailed(-100, StringDecryptor.decrypt(""));
                    }
                    if (callback != null) {
                        callback.onLoginFailed(-100, StringDecryptor.decrypt(""));
                    }
                }
            }
        }
    };
}
