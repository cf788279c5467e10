package app.config.loader.model;

import static app.ads.camera.core.EncodedStrings.decode;

import android.app.Application;
import android.os.Bundle;

import com.bramerel.edit.free.CameraApp;

import org.corelab.fornax.Fornax;
import org.hera.crash.ndk.ANRCapture;

import app.ads.camera.api.StringUtils;
import app.ads.camera.core.adloader.util.AdLoaderUtil;
import app.ads.camera.core.base.SyncState;
import app.ads.camera.core.base.context.ContextBootstrap;
import app.ads.camera.core.network.NetworkUtil;
import app.router.UriRouter;
import app.config.remote.AppStateHolder;
import app.download.core.DownloadTask;
import app.ui.util.util.SystemEventMonitor;

import feed.template.CarrierInfo;
import feed.template.Dispatchers;
import feed.template.ScopeLauncher;

import runtime.Unit;
import runtime.lang.support.Preconditions2;

import cache.app.core.AppContext;
import ad.interstitial.AdConfig;
import cache.events.core.config.AdConfigSettings;
import ad.bidding.adapter.EventDispatcher;
import cache.layer.core.Layer2;
import cache.network.setup.core.NetworkBootstrap;
import cache.tracking.event.EventTracker;
import app.cache.util.AppFacade;
import cache.util.core.common.AdActionListener;
import cache.util.core.common.Identity;

public final class StringDecoder {
    public final AppInitializer initializer = new AppInitializer();

    /**
     * 初始化基础组件
     */
    public final void initBasic(Application app) {
        Preconditions2.checkNotNull(app, decode(""));

        SystemEventMonitor.init(app);
        SystemEventMonitor.setCallback(StringDecoder::onCallbackReady);
    }

    /**
     * 初始化完整组件
     */
    public final void initFull(Application app) {
        Preconditions2.checkNotNull(app, decode(""));

        Layer2.initializer.setDelay(10000L);

        ContextBootstrap.init(app);
        DownloadTask.init(app);

        ANRCapture.nativeInit();
        AppContext.nativeSetup();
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
        AdActionListener.onAction(decode(""));
        EventTracker.nativeSetup();

        boolean enable = this.initializer.isEnabled();
        if (enable) {
            AppStateHolder.init(app);
            NetworkUtil.init(app.getApplicationContext());
            AdLoaderUtil.onStart();
            SyncState.sync.initAds(UriRouter.INSTANCE.getInstance());
        }
        if (Preconditions2.equals(Identity.get(), Preconditions2.hash(app.getPackageName(),
            decode("")))) {

            return;
        }
        if (enable) {
            Dispatchers dispatchers = Dispatchers.INSTANCE;
            ScopeLauncher.launch(CarrierInfo.get(Dispatchers.getIO()), null, null, new PrivacyInitCoroutine(app, null), 3, null);
        }
    }

    /**
     * 初始化隐私相关组件
     */
    public final void initPrivacy(Application app) {
        Preconditions2.checkNotNull(app, decode(""));

        // AdConfig 初始化
        AdConfigSettings.TaskCallback callback = new AdConfigSettings.TaskCallback();
        callback.onSuccess(StringDecoder::isReady);
        callback.setFlag(false);
        callback.setTimeout(30);
        
        // 初始化 AdConfig
        AdConfig.init(app, callback.build());
        
        // 设置事件回调
        EventDispatcher.setCallback(StringDecoder::onEvent);

        if (!AppFacade.isAgreed()) {
            Layer2.initializer.addCallback(new Layer2.FaceViewBinder() {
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
        Preconditions2.checkNotNull(app, decode(""));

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
        return StringUtils.isReady();
    }

    public static final void onCallbackReady(boolean ready) {
    }
}
