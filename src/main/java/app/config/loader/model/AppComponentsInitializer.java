package app.config.loader.model;

import static app.ads.camera.core.EncodedStrings.decode;

import android.app.Application;
import android.os.Bundle;

import com.bramerel.edit.free.CameraApp;

import org.corelab.fornax.Fornax;
import org.hera.crash.ndk.ANRCapture;

import app.ads.camera.api.AdReadinessCheck;
import app.ads.camera.core.adloader.util.AdLoaderUtil;
import app.ads.camera.core.base.SyncState;
import app.ads.camera.core.base.context.ContextBootstrap;
import app.ads.camera.core.network.NetworkUtil;
import app.router.UriRouter;
import app.config.remote.AppStateHolder;
import app.download.core.DownloadDirectory;
import app.ui.util.util.SystemEventMonitor;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import cache.app.core.AppForegroundTracker;
import ad.interstitial.AdConfig;
import ad.interstitial.AdInitOptions;
import ad.bidding.adapter.EventDispatcher;
import app.cache7.CacheSync;
import cache.network.setup.core.NetworkBootstrap;
import cache.tracking.event.AnalyticsConsentGate;
import app.cache.util.AppFacade;
import cache.util.core.common.AppStepEventLogger;
import cache.util.core.common.CurrentProcessName;

public final class AppComponentsInitializer {
    public final AppInitializer initializer = new AppInitializer();

    /**
     * 初始化基础组件
     */
    public final void initBasic(Application app) {
        Intrinsics.checkNotNull(app, decode(""));

        SystemEventMonitor.start(app);
        SystemEventMonitor.stop(AppComponentsInitializer::onCallbackReady);
    }

    /**
     * 初始化完整组件
     */
    public final void initFull(Application app) {
        Intrinsics.checkNotNull(app, decode(""));

        CacheSync.INSTANCE.setDelay(10000L);

        ContextBootstrap.init(app);
        DownloadDirectory.init(app);

        ANRCapture.nativeInit();
        AppForegroundTracker.nativeSetup();
        NetworkBootstrap.initNetwork();

        String eventName = decode("");
        Bundle bundle = new Bundle();
        bundle.putString(decode(""), decode(""));
        try {
            bundle.putString(decode(""),
                Fornax.config.d() + "," + Fornax.config.v());
        } catch (Throwable ignored) {
        }
        Unit unit = Unit.INSTANCE;
        AppFacade.logEvent(eventName, 67244405, bundle);
        AppStepEventLogger.onAction(decode(""));
        AnalyticsConsentGate.nativeSetup();

        boolean enable = this.initializer.isEnabled();
        if (enable) {
            AppStateHolder.init(app);
            NetworkUtil.init(app.getApplicationContext());
            AdLoaderUtil.onStart();
            SyncState.sync.initAds(UriRouter.INSTANCE.getInstance());
        }
        if (Intrinsics.areEqual(CurrentProcessName.get(), Intrinsics.stringPlus(app.getPackageName(),
            decode("")))) {

            return;
        }
        if (enable) {
            Dispatchers dispatchers = Dispatchers.INSTANCE;
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrivacyInitCoroutine(app, null));
        }
    }

    /**
     * 初始化隐私相关组件
     */
    public final void initPrivacy(Application app) {
        Intrinsics.checkNotNull(app, decode(""));

        // AdConfig 初始化
        AdInitOptions.Builder callback = new AdInitOptions.Builder();
        callback.setValidator(AppComponentsInitializer::isReady);
        callback.setEnabled(false);
        callback.setLevel(30);
        
        // 初始化 AdConfig
        AdConfig.init(app, callback.build());
        
        // 设置事件回调
        EventDispatcher.setListener(AppComponentsInitializer::onEvent);

        if (!AppFacade.isAgreed()) {
            CacheSync.INSTANCE.setCallback(new CacheSync.TaskCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure() {
                }
            });
        }
    }

    /**
     * 初始化核心组件
     */
    public final void initCore(Application app) {
        Intrinsics.checkNotNull(app, decode(""));

        if (!AppFacade.isAgreed()) {
            return;
        }
        try {
            CameraApp.registerWakeTime = System.currentTimeMillis();
        } catch (Exception ignored) {
        }

    }

    public static final void onEvent(int eventId, Bundle params) {
        AppFacade.logEvent(decode(""), eventId, params);
    }

    public static final boolean isReady() {
        return AdReadinessCheck.isReady();
    }

    public static final void onCallbackReady(boolean ready) {
    }
}
