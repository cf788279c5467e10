package app.cache4;

import android.app.Application;
import android.util.Log;
import android.util.LruCache;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import app.ads.camera.module.StringDecryptor;
import app.proxy.util.ProxyCacheServer;
import app.proxy.util.CacheListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;

import app.cache.util.AppFacade;
import kotlin.jvm.internal.Intrinsics;
import app.video.util.util.util.VideoCacheManager;

public final class ProxyCacheManager {
    public static final boolean DEBUG = false;
    public static final String TAG = StringDecryptor.decrypt("");
    public final ConcurrentHashMap<String, Boolean> urlFlags = new ConcurrentHashMap<>();
    public Method fileMethod;
    public HashMap<String, String> proxyUrlMap = new HashMap<>();
    public Class<?> serverClass;
    public Method shutdownMethod;
    public int cacheSize = 5;
    public final CacheListener listener;
    public final HashMap<String, WeakReference<CacheListener>> listeners;
    public final ProxyCacheServer proxyServer;
    private final LruCache<String, Object> urlCache;

    public HashMap<String, String> getProxyUrlMap() {
        return proxyUrlMap;
    }

    public String getProxyUrl(String url) {
        String proxyUrl = this.proxyServer.getProxyUrl(url, false);
        if (proxyUrl == null) {
            proxyUrl = url;
        }
        this.getProxyUrlMap().put(proxyUrl, url);
        this.urlCache.put(url, proxyUrl);
        if (ProxyCacheManager.DEBUG) {
            Log.e(TAG, StringDecryptor.decrypt("") + url + StringDecryptor.decrypt("") + proxyUrl);
        }
        return proxyUrl;
    }

    public ProxyCacheManager() {
        super();
        listeners = new HashMap<>();
        VideoCacheManager videoCacheManager = VideoCacheManager.INSTANCE;
        Application app = AppFacade.getApplication();
        ProxyCacheServer proxyCacheServer = videoCacheManager.getProxy(app);
        this.proxyServer = proxyCacheServer;
        final int i = cacheSize;
        this.urlCache = new LruCache<String, Object>(i) {

            @Override
            public void entryRemoved(boolean evicted, String key, Object oldValue, Object newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
                boolean shouldRelease = evicted && !(key == null || key.length() == 0);
                if (shouldRelease) {
                    Method method =shutdownMethod;
                    if (method != null && serverClass != null && fileMethod != null) {
                        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SetWallpaperTask(ProxyCacheManager.this, key, null));
                    }
                }
            }
        };
        this.listener = new ListenerImpl();
        try {
            Method declaredMethod = ProxyCacheServer.class.getDeclaredMethod(StringDecryptor.decrypt(""), String.class);
            fileMethod = declaredMethod;
            if (!(declaredMethod == null)) {
                declaredMethod.setAccessible(true);
            }
            serverClass = Class.forName(StringDecryptor.decrypt(""));
            if (serverClass != null) {
                shutdownMethod = serverClass.getDeclaredMethod(StringDecryptor.decrypt(""));
            }
        } catch (Exception e) {
            if (ProxyCacheManager.DEBUG) {
                Log.e(TAG, Intrinsics.stringPlus(StringDecryptor.decrypt(""), e.getMessage()));
            }
        }
    }

    public final synchronized void releaseUrl(String url) {
        try {
            this.proxyServer.unregisterCacheListener(this.listener, url);
            Method method = fileMethod;
            if (method != null) {
                Object invoke = method.invoke(this.proxyServer, url);
                if (invoke != null) {
                    Intrinsics.checkNotNull(this.serverClass);
                    if (Intrinsics.areEqual(invoke.getClass(), this.serverClass)) {
                        Method method2 = this.shutdownMethod;
                        if (method2 != null) {
                            method2.invoke(invoke);
                        }
                    }
                }
            }
            this.urlFlags.put(url, Boolean.FALSE);
        } catch (Exception e) {
            if (ProxyCacheManager.DEBUG) {
                Log.e(TAG, Intrinsics.stringPlus(StringDecryptor.decrypt(""), e.getMessage()));
            }
        }
    }

    public final class ListenerImpl implements CacheListener {
        public ListenerImpl() {
            super();
        }

        @Override
        public void onCacheAvailable(File cacheFile, String url, int percent) {
            WeakReference weakReference = listeners.get(url);
            if (weakReference != null) {
                CacheListener cacheListener =  ((CacheListener) weakReference.get());
                if (cacheListener != null) {
                    cacheListener.onCacheAvailable(cacheFile, url, percent);
                }
            }
        }
    }
}
