/*
 * Starts the Pangolin ad SDK with the app key from PangolinConfiguration and reports the result to
 * an optional listener. A null or empty key fails at once, without touching the SDK. Otherwise a
 * block check picks one of two nearly identical SDK configurations, where the second adds a list
 * of direct-download network types. Each init callback logs the elapsed time and the outcome
 * before notifying the listener.
 */
package org.lorvaria.mediation.pangolin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.common.base.Strings;

import org.lorvaria.mediation.pangolin.init.TTAdManagerHolder;

import app.ads.camera.module.StringDecryptor;

import app.cache.util.AppFacade;
import ads.cache.AdBlockChecker;
import ad.bidding.adapter.EventLogger;
import ads.inland.mediation.config.AdNetworkInitializer;

public class PangolinInitializer implements AdNetworkInitializer  {

    public static final String TAG = StringDecryptor.decrypt("KR9VPiQPA008DA0DQzAfTzpYOwoOBlA7");

    @SuppressLint("LongLogTag")
    @Override
    public void initialize(@NonNull Context context, @Nullable final AdNetworkInitializer.Companion listener) {
        // getInstance throws if the configured class cannot be loaded, so that failure propagates
        // out of initialize instead of reaching the listener.
        String appKey = PangolinConfiguration.getInstance().getAppKey();
        if (Strings.isNullOrEmpty(appKey)) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }

        // Chooses the configuration: true builds it without directDownloadNetworkType, and false
        // adds that setting.
        final boolean canLoad = AdBlockChecker.getInstance(context).canLoad(StringDecryptor.decrypt("EQY="));
        // Taken before init starts; both callbacks pass it to EventLogger as the starting point of
        // the init timing.
        final long startTime = SystemClock.elapsedRealtime();
        if (canLoad) {
            // Turns on texture-view video playback, notifications and landing pages on the lock
            // screen, and turns debug and multi-process support off.
            TTAdSdk.init(context,
                    new TTAdConfig.Builder()
                            .appId(appKey)
                            .useTextureView(true) //使用TextureView控件播放视频
                            .appName(TTAdManagerHolder.getAppName(AppFacade.getContext()))
                            .titleBarTheme(1)
                            .allowShowNotify(true) //是否允许sdk展示通知栏提示
                            .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                            .debug(false)
                            .supportMultiProcess(false)
                            .build(), new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            // Both success and failure are logged and then reported to the
                            // listener.
                            EventLogger.log("", "", startTime, StringDecryptor.decrypt("MQtXMgINA1ccAwgeUDQBCBBcJw=="), Boolean.toString(true));
                            // The listener is optional; when it is null the result is only logged.
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }

                        @Override
                        public void fail(int code, String msg) {
                            // The extra log argument joins the numeric code, a separator and the
                            // SDK message, while the listener itself receives neither the code nor
                            // the message.
                            EventLogger.log("", "", startTime, StringDecryptor.decrypt("MQtXMgINA1ccAwgeUDQBCBBcJw=="), Boolean.toString(false), code + StringDecryptor.decrypt("Ww==") + msg);
                            if (listener != null) {
                                listener.onFailure();
                            }
                        }
                    });
        } else {
            TTAdSdk.init(context,
                    new TTAdConfig.Builder()
                            .appId(appKey)
                            .useTextureView(true) //使用TextureView控件播放视频
                            .appName(TTAdManagerHolder.getAppName(AppFacade.getContext()))
                            .titleBarTheme(1)
                            .allowShowNotify(true) //是否允许sdk展示通知栏提示
                            .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                            .debug(false)
                            .directDownloadNetworkType(4, 3, 5, 1, 2, 6)
                            .supportMultiProcess(false)
                            .build(), new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            // Logs with the same event name and arguments as the first branch, so
                            // success from either path looks the same in the logs.
                            EventLogger.log("", "", startTime, StringDecryptor.decrypt("MQtXMgINA1ccAwgeUDQBCBBcJw=="), Boolean.toString(true));
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }

                        @Override
                        public void fail(int code, String msg) {
                            // Mirrors the failure logging of the first branch, code and message
                            // included.
                            EventLogger.log("", "", startTime, StringDecryptor.decrypt("MQtXMgINA1ccAwgeUDQBCBBcJw=="), Boolean.toString(false), code + StringDecryptor.decrypt("Ww==") + msg);
                            if (listener != null) {
                                listener.onFailure();
                            }
                        }
                    });
        }
    }
}
