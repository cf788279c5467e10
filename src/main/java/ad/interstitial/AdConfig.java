package ad.interstitial;

import static app.ads.camera.module.StringDecryptor.decrypt;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.lorvaria.mediation.adapters.AdapterCollector;

import ad.mediation.core.splash.MediationSplashSource;
import ad.mediation.interstitial.RequestFacade;
import ads.mediation.sdk.core.lifecycle.LifecycleObservable;
import org.lorvaria.mediation.annotations.Adapter;
import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import app.cache.util.AppFacade;
import ads.cache.AdConfigStore;
import ads.cache.FeatureFlags;
import ads.cache.WorkTagChecker;
import app.config.util.ConfigLoader;
import app.analytics.tracking.event.ProductEventBuilder;
import app.cache.loader2.AdapterRegistry;
import app.cache.loader2.Consumer2;
import app.cache.loader2.StringDecoder;
import app.cache.storage.ActivityTracker;
import app.ads.util.ThreadPools;

public class AdConfig {
    public static AdInitOptions config;

    public static boolean initialized;

    public static Context appContext;

    public static boolean ready;

    static {
        // 解密结果未被使用
        decrypt("");
        decrypt("");
        decrypt("");
        ready = true;
    }

    public static Context getContext() {
        return appContext;
    }



    public static void log(String msg) {
        ConfigLoader.log(msg);
    }



    public static Context getAppContext() {
        return appContext;
    }

    public static void loadOnMainThread(final Context context) {
        if (config != null) {
            loadAdapters(context, Adapter.ThreadMode.MainThread);
        }
    }

    public static AdInitOptions getConfig() {
        return config;
    }

    public static boolean shouldLoad() {
        return !ready && FeatureFlags.getInstance(AppFacade.getContext()).isEnabled();
    }

    public static void init(final Application application, final AdInitOptions config) {
        init(application, config, true);
    }

    /**
     * 用于初始化所有的广告的状态
     *
     * @param application application
     * @param config config
     * @param needRefresh 为 true 时在异步线程中刷新, 否则直接加载
     */
    public static void init(
            final Application application,
            final AdInitOptions config,
            final boolean needRefresh
    ) {

        if (application == null) {
            throw new IllegalStateException(decrypt(""));
        }
        if (config == null) {
            throw new IllegalStateException(decrypt(""));
        }
        if (initialized) {
            return;
        }
        initialized = true;
        // app context
        AdConfig.appContext = application.getApplicationContext();
        // config
        AdConfig.config = config;
        // activity事件的相关特性
        ActivityTracker.register(application);
        // the splash's network side and the activity events the native ads follow
        RequestFacade.INSTANCE.setSplashSource(new MediationSplashSource(appContext));
        LifecycleObservable.getInstance().register(application);
        // 处理需要立刻初始化的广告商
        loadOnMainThread(appContext);
        ThreadPools.EXECUTOR
                .execute(() -> {
                    if (needRefresh) {
                        AdConfig.refresh(getAppContext());
                    }
                });
        if (!needRefresh) {
            // 处理所有需要在异步线程中初始化的广告商
            loadOnWorkThread(appContext);
        }
        // 监听云控配置变化
        AdConfigStore.recordEvent(s -> AdConfigStore.getInstance(AppFacade.getContext()).refresh());
        AdConfigStore.getInstance(AppFacade.getContext()).refresh();
        ConfigLoader.load();
    }

    public static boolean isInitialized() {
        return initialized;
    }


    public static void refresh(final Context context) {
        loadOnWorkThread(context);
    }

    public static void loadOnWorkThread(final Context context) {
        if (config != null) {
            loadAdapters(context, Adapter.ThreadMode.WorkThread);
        }
    }

    public static void loadAdapters(@NonNull final Context context, @NonNull final
    Adapter.ThreadMode thread) {
        final AtomicInteger count = new AtomicInteger(0);
        final List<String> names = new ArrayList<>();
        final AdapterRegistry registry = (AdapterRegistry) ((Map) AdapterCollector.collect()
                .or(Collections.emptyMap())).get(thread);
        if (registry == null) {
            final ProductEventBuilder event = new ProductEventBuilder();
            event.setEvent(decrypt(""));
            event.setCategory(decrypt(""));
            event.setThreadMode(thread.name());
            event.setMessage(decrypt(""));
            event.build().send();
        } else {
            final Optional optional = registry.getAdapters();
            if (!optional.isPresent()) {
                final ProductEventBuilder event = new ProductEventBuilder();
                event.setEvent(decrypt(""));
                event.setCategory(decrypt(""));
                event.setThreadMode(thread.name());
                event.setMessage(decrypt(""));
                event.build().send();
            } else {
                final Collection results = (Collection) optional.get();
                if (results.isEmpty()) {
                    final ProductEventBuilder event = new ProductEventBuilder();
                    event.setEvent(decrypt(""));
                    event.setCategory(decrypt(""));
                    event.setThreadMode(thread.name());
                    event.setMessage(decrypt(""));
                    event.build().send();
                } else {
                    for (final StringDecoder result : (Collection<StringDecoder>) results) {
                        result.ifSuccess((Consumer2<BaseCustomNetWork>) work -> {
                            if (!work.isSupport()) {
                                final ProductEventBuilder event = new ProductEventBuilder();
                                event.setEvent(decrypt(""));
                                event.setCategory(decrypt(""));
                                event.setThreadMode(thread.name());
                                event.setMessage(decrypt(""));
                                event.setDetail(work.getClass().getName());
                                event.build().send();
                            } else {
                                if (!WorkTagChecker.isEnabled(work)) {
                                    final ProductEventBuilder event = new ProductEventBuilder();
                                    event.setEvent(decrypt(""));
                                    event.setCategory(decrypt(""));
                                    event.setThreadMode(thread.name());
                                    event.setMessage(decrypt(""));
                                    event.setDetail(work.getClass().getName());
                                    event.build().send();
                                } else {
                                    // 做个try error的捕捉，万一出现问题探查原因
                                    try {
                                        work.init(context);
                                        count.getAndIncrement();
                                        names.add(work.getSourceParseTag());
                                    } catch (Throwable e) {
                                        final ProductEventBuilder event = new ProductEventBuilder();
                                        event.setEvent(decrypt(""));
                                        event.setCategory(decrypt(""));
                                        event.setThreadMode(thread.name());
                                        event.setMessage(decrypt(""));
                                        event.setDetail(work.getClass().getName());
                                        event.setStackTrace(Log.getStackTraceString(e));
                                        event.build().send();
                                    }
                                }
                            }
                        });
                        result.ifFailure((Consumer2<Throwable>) throwable ->
                        {
                            final ProductEventBuilder event = new ProductEventBuilder();
                            event.setEvent(decrypt(""));
                            event.setCategory(decrypt(""));
                            event.setThreadMode(thread.name());
                            event.setMessage(decrypt(""));
                            event.setDetail(Log.getStackTraceString(throwable));
                            event.build().send();

                        });
                    }
                }

            }
        }
        final ProductEventBuilder event = new ProductEventBuilder();
        event.setEvent(decrypt(""));
        event.setCategory(decrypt(""));
        event.setThreadMode(thread.name());
        event.setCount(count.get());
        event.setDetail(Iterables.toString(names));
        event.build().send();
    }

    public static void setReady(boolean ready1) {
        ready = ready1;
    }

    /** The mediation is set up (init has run). */
    public static boolean isEnabled() {
        return initialized;
    }

    /** No ad can load before the mediation is set up by init. */
    public static boolean isRestricted() {
        return !initialized;
    }
}
