package app.base.core.core.login.platform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

import org.json.JSONObject;

import app.cache.store.error.CodedCacheException;
import app.sdk.login.flow.permission.LoginListener;
import app.base.core.core.login.LoginRequest;
import app.network.connectivity.NetworkUtils;
import app.ads.camera.module.StringDecryptor;
import platform.sdk.common.common.LoginOptions;
import platform.sdk.login.LoginError;
import platform.sdk.login.LoginRequestCallback;
import platform.sdk.login.LoginSdk;
import platform.sdk.login.ResultCallback;

/**
 * Bridges a platform login SDK to the app login flow: platform login first, then its returned
 * token is exchanged through a LoginRequest built with code 15.
 */
public class PlatformLoginHelper {
    
    public LoginListener listener;
    /**
     * Static, so every instance shares the last SDK built; a later constructor replaces it for
     * earlier instances too.
     */
    public static LoginSdk loginManager;
    public LoginRequest request;
    public Activity activity;
    public boolean ready = false;
    /**
     * Built during field init, before the constructor body runs, so it exists before initLogin and
     * any callback.
     */
    public ResultCallback callback = new FaceViewBinder(this);

    static {
        // decoded value is not used
        StringDecryptor.decrypt("AAlaOhgPHhckHE8LTCEF");
    }

    /**
     * The host and path arguments reach LoginSdk.build as refer and appId, in that order.
     */
    public PlatformLoginHelper(Activity activity, String host, String path){
        this.activity = activity;
        initLogin(host,path);
    }

    /**
     * Static helpers let FaceViewBinder reach the instance from outside.
     */
    public static void requestTokenFor(PlatformLoginHelper decoder, String token) {
        decoder.requestToken(token);
    }

    public static LoginListener getListener(PlatformLoginHelper decoder) {
        return decoder.listener;
    }

    /**
     * A CodedCacheException from creating or running the request is only printed; the listener
     * hears nothing in that case.
     */
    public final void requestToken( String liveToken) {
        try {
            request = LoginRequest.Factory.create(activity, 15);
            Bundle option = new Bundle();
            option.putString(StringDecryptor.decrypt("AgVdMA=="), liveToken);
            request.doLogin(option, listener);
        } catch (CodedCacheException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires init to have set listener and ready to be true, otherwise loginManager may be null.
     */
    public final void login(){
        LoginSdk.setLoginFlag(true);
        HashMap<String,Object> manager = new HashMap<>();
        manager.put(LoginOptions.listenerKey, StringDecryptor.decrypt("AAZV"));
        manager.put(LoginOptions.readyKey, false);
        manager.put(LoginOptions.callbackKey, false);
        if (loginManager.canLogin(activity)){
            loginManager.doLogin(activity,callback,manager);
        }
        else {
            // Code -3 means the SDK reports it cannot log in from this activity.
            listener.onLoginFailed(-3, StringDecryptor.decrypt("icWOsMPogprQPDCPg8GK9cI="));

        }
    }

    /**
     * The request and result codes are ignored; every result goes to the shared callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        LoginSdk.handleResult(data,callback);
    }

    /**
     * The listener must be set first because every branch reports through it: -2 no network, -1
     * SDK not built.
     */
    public void init(LoginListener listener){
        this.listener = listener;
        if (NetworkUtils.isNetworkAvailable(activity)){
            if (ready) {
                login();
            }
            else {
                listener.onLoginFailed(-1,StringDecryptor.decrypt ("hvOCsND0j53khdXP"));
            }
        }
        else {
            listener.onLoginFailed(-2,StringDecryptor.decrypt  ("hteostb9gobLi+/P3PHcid6cutHtgpbii8Lq38rIhteostb9"));

        }
    }

    public final void initLogin(String refer, String appId) {

        loginManager = LoginSdk.build(refer, activity,appId);
        if (loginManager == null) {
            ready = false;
        } else {
            ready = true;
        }
    }

    /**
     * Returns the failure code -1 when the platform answers with an error, null, or an empty JSON
     * object; cancel is ignored.
     */
    public class AppContext2 extends LoginRequestCallback {


        @Override
        public void onCancel() {

        }

        @Override
        public void onError(LoginError error) {
            listener.onLoginFailed(-1,StringDecryptor.decrypt ("hvOCsND0j53khdXP"));

        }

        @Override
        public void onSuccess(Object obj) {
            if (obj == null) {
                if (listener != null) {
                    listener.onLoginFailed(-1, StringDecryptor.decrypt  ("hvOCsND0j53khdXP"));
                }
            } else {
                JSONObject value = (JSONObject) obj;

                if (value.length() == 0) {
                    if (listener != null) {
                        listener.onLoginFailed(-1, StringDecryptor.decrypt  ("hvOCsND0j53khdXP"));
                    }
                } else {
                    onJsonResult(value);
                }
            }
        }

        public void onJsonResult(JSONObject jsonObject) {
        }
    }
}
