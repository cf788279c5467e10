/*
 * Holds the process-wide login setup shared by the rest of the app. init stores the application
 * context in a static field and then calls registerWx, which registers an app id with
 * WxAppRegistry and builds a ClientInfo sender that is given the shared config, the error
 * listener, an empty result callback and a handler before commit is called. The static appContext
 * and sdkEnabled fields are the shared state, so init must run before registerWx or getContext,
 * since both read appContext. The error listener sends four codes to PhoneLoginActivity, along
 * with the current sdkEnabled flag, and shows the message as a toast for four others.
 */
package guide.account.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import cn.credit.account.login.PhoneLoginActivity;

import app.ads.camera.module.bridge.ConfigHost;
import app.ads.camera.module.toast.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import app.cache.util.ClientIdProvider;
import app.cache7.CacheSync;
import app.login.auth.client.ClientInfo;
import app.login.auth.client.api.AccountClientConfig;
import app.login.auth.client.api.Layer1;
import app.login.auth.client.api.AccountErrorListener;
import app.login.auth.client.api.AccountResultCallback;
import app.login.wx.WxAppRegistry;

/**
 * Suppresses the lint warning about keeping a Context in the static appContext field.
 */
@SuppressLint("StaticFieldLeak")
public final class LoginSdk {

    /**
     * Defaults to false and is changed only through setSdkEnabled; the error listener reads it
     * each time it opens PhoneLoginActivity.
     */
    public static boolean sdkEnabled;
    /**
     * Null until init runs; getContext throws while it is still null.
     */
    public static Context appContext;
    public static final LoginSdk INSTANCE = new LoginSdk();

    /**
     * A null context or msg fails the checks before the switch is reached; codes that match
     * neither group are ignored without any action.
     */
    public final static AccountErrorListener listener = new AccountErrorListener() {
        @Override
        public void onError(Context context, final int code, String msg) {
            Intrinsics.checkNotNull(context, "context");
            Intrinsics.checkNotNull(msg, "msg");

            switch (code) {
                case 40005:
                case 40012:
                case 40602:
                case 40603:
                    PhoneLoginActivity.startActivity(context, LoginSdk.INSTANCE.isSdkEnabled());
                    break;
                case -4115:
                case -4114:
                case -4113:
                case -4116:
                    ToastUtils.show(context, msg);
                    break;
            }
        }
    };

    /**
     * After commit, the account client reads its settings from this object through the getters
     * below.
     */
    public final static AccountClientConfig config = new AccountClientConfig() {

        @Override
        public int getMode() {
            return 1;
        }

        @Override
        public String getHost() {
            // Reads "account.host" from the "camera_common_host.prop" cache, with the URL passed
            // as the third argument.
            return CacheSync.INSTANCE.getProperty("camera_common_host.prop", "account.host", "https://account.example/v2/");
        }

        @Override
        public Bundle getExtras() {
            return new Bundle();
        }

        @Override
        public int[] getLoginTypes() {
            return new int[] { 8, 15, 9, 11 };
        }

        @Override
        public boolean isDebug() {
            return false;
        }

        @Override
        public String getAppId() {
            return "YOUR_APP_ID";
        }

        @Override
        public String getExtraParam() {
            return null;
        }

        // Any exception from ClientIdProvider becomes null here, whereas getClientId lets
        // exceptions propagate and also fails on a null result.
        @Override
        public String getClientIdOrNull() {
            try {
                return ClientIdProvider.getClientId();
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public String getClientId() {
            final String clientId = ClientIdProvider.getClientId();
            Intrinsics.checkNotNullExpressionValue(clientId, "getClientId()");
            return clientId;
        }

        // A failure is printed and turned into null, the same way as in getClientIdOrNull.
        @Override
        public String getChannelId() {
            try {
                final String channelId = ClientIdProvider.getChannelId();
                return channelId;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    };

    public final boolean isSdkEnabled() {
        return sdkEnabled;
    }

    public final void setSdkEnabled(final boolean sdkEnabled) {
        LoginSdk.sdkEnabled = sdkEnabled;
    }

    public final Context getContext() {
        final Context context = appContext;
        Intrinsics.checkNotNull(context);
        return context;
    }

    public final void init(Context context, ConfigHost watcher) {
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(watcher, "watcher");
        // The context must be stored before registerWx, because registerWx reads appContext rather
        // than its own argument.
        appContext = context;
        this.registerWx();
    }

    public final void registerWx() {
        // This call sits outside the try, so an exception from registration propagates to init's
        // caller.
        WxAppRegistry.register(appContext, "YOUR_WX_APP_ID");
        try {
            final ClientInfo.EventSender sender = ClientInfo.create(appContext);

            sender.setConfig(config);
            sender.setErrorListener(listener);
            sender.setEnabled(true);
            sender.setResultCallback(new AccountResultCallback() {
                @Override
                public void onResult(int extra, Bundle bundle) {
                }
            });
            sender.setHandler(new Layer1() {
            });
            // commit is called only after every setter, and an exception anywhere in this block is
            // swallowed, so nothing is committed.
            sender.commit();
        } catch (Exception ignored) {
        }
    }

}
