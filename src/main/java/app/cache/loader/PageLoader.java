/*
 * Loads a CacheEntry for a NavHistory key and hands the outcome to one Listener, either as an
 * entry or as an AdInfo that carries an error. load picks a path from PageLoaderSwitches. With
 * remote disabled, it either fetches through ImageLoader or tracks and falls back to the local
 * entry. Otherwise loadFromCache tries stored JSON, then a local or style-based source, then
 * ImageLoader. Each result ends in deliverEntry or deliverAd, which clear the loading flag, so the
 * listener should be set before load.
 */
package app.cache.loader;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Map;

import app.ads.camera.module.StringDecryptor;
import app.cache.core.style.PageAdFormat;
import app.ads.util.AdInfo;
import app.ads.util.ErrorCode;
import app.analytics.page.ImageLoader;
import app.analytics.page.NavHistory;
import app.analytics.page.PageTracker;
import app.cache.callback.LoadCallback;
import app.cache.loader.parse.DecodeException;
import app.cache.core.page.config.RemoteSettings;
import app.imagecache.util.ConfigStore;
import app.imagecache.util.ResourceParser;
import app.library.model.CacheEntry;
import app.cache.core.config.PageLoaderSwitches;

public class PageLoader {
    static {
        StringDecryptor.decrypt("KR9VPkMgDmohHwAeXDIUNQtKPg==");
    }

    public Context context;
    public Listener listener;
    /**
     * Set true by load and cleared only when a result reaches a non-null listener.
     */
    public boolean loading;

    public PageLoader(Context context) {
        this.context = context;
    }

    public void load(final NavHistory navHistory, PageAdFormat adStyle) {
        loading = true;
        // With the remote switch off, the stored-JSON paths in loadFromCache are skipped entirely.
        if (!PageLoaderSwitches.getInstance(context).remoteEnabled) {
            // ImageLoader is tried only when remote settings allow it and the history has not
            // asked to skip retries; otherwise the local entry is tracked and delivered.
            if (RemoteSettings.getSettings(context).isEnabled() && !navHistory.skipRetry) {
                loadImage(navHistory);
            } else {
                trackAndFinish(navHistory, false);
            }
            return;
        }

        loadFromCache(navHistory, adStyle);
    }

    /**
     * Fallback order is JSON stored under the history key, then either the ResourceParser store
     * (cacheEnabled) or JSON stored for the ad style, then ImageLoader; once ImageLoader starts,
     * delivery is left to its callback.
     */
    public final void loadFromCache(NavHistory navHistory, PageAdFormat adStyle) {
        CacheEntry cacheEntry = null;
        String jsonData = ConfigStore.getValue(context,
                StringDecryptor.decrypt("CR9VPjIADmYlAhIDTTwCDzVQMTICBVczBAZESScCEQ=="),
                navHistory.getKey());
        if (!TextUtils.isEmpty(jsonData)) {
            // elapsedRealtime is monotonic since boot, so the parse timestamp is unaffected by
            // wall-clock changes.
            long timestamp = SystemClock.elapsedRealtime();
            cacheEntry = ResourceParser.parse(context, navHistory.getCategory(), jsonData, timestamp, navHistory.getKey());
        }

        boolean loadingImage = false;
        if (cacheEntry == null) {
            if (PageLoaderSwitches.getInstance(context).cacheEnabled) {
                cacheEntry = ResourceParser.load(navHistory.getCategory(), navHistory.getKey());
                // Reached only when both the keyed JSON and the local store gave nothing.
                if (cacheEntry == null && RemoteSettings.getSettings(context).isEnabled() && !navHistory.skipRetry) {
                    loadImage(navHistory);
                    loadingImage = true;
                }
            } else {
                jsonData = ConfigStore.getStyleValue(context, adStyle);
                if (!TextUtils.isEmpty(jsonData)) {
                    long timestamp = SystemClock.elapsedRealtime();
                    cacheEntry = ResourceParser.parse(context, navHistory.getCategory(), jsonData, timestamp, navHistory.getKey());
                }
            }
        }

        // loadingImage stops a second result from being delivered here while the ImageLoader
        // callback is still pending.
        if (!loadingImage) {
            if (cacheEntry != null) {
                deliverEntry(cacheEntry);
            } else {
                // No source produced an entry, so the listener gets an UNKNOWN error.
                AdInfo adInfo = new AdInfo(ErrorCode.UNKNOWN.message, ErrorCode.UNKNOWN.code);
                deliverAd(adInfo);
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The callback may run later; navHistory is captured so the matching key can be read from the
     * result map.
     */
    public final void loadImage(final NavHistory navHistory) {
        ImageLoader.load(navHistory, new LoadCallback() {
            @Override
            public void onSuccess(Map<String, CacheEntry> result) {
                CacheEntry cacheEntry = result.get(navHistory.getKey());
                if (cacheEntry != null) {
                    DecodeException decodeException = cacheEntry.error;
                    // An entry with no error, or with an error code equal to the decrypted
                    // constant, is delivered; any other error is turned into an ErrorCode and sent
                    // through onError below.
                    if (decodeException == null || decodeException.code.equals(StringDecryptor.decrypt("UA=="))) {
                        deliverEntry(cacheEntry);
                        return;
                    } else {
                        ErrorCode errorCode = decodeException.getErrorCode();
                        onError(errorCode);
                    }
                } else {
                    // A result map without this key is treated as LOAD_FAILED.
                    onError(ErrorCode.LOAD_FAILED);
                }
            }

            @Override
            public void onError(ErrorCode errorCode) {
                // NOT_CACHED goes straight to the listener as an AdInfo; every other error,
                // LOAD_FAILED included, tracks and falls back to the locally loaded entry.
                if (errorCode != ErrorCode.NOT_CACHED) {
                    trackAndFinish(navHistory, true);
                } else {
                    AdInfo adInfo = new AdInfo(errorCode.message, errorCode.code);
                    deliverAd(adInfo);
                }
            }
        });
    }

    /**
     * With no listener set, the entry is dropped and loading stays true.
     */
    public final void deliverEntry(CacheEntry cacheEntry) {
        if (listener != null) {
            loading = false;
            listener.onEntryLoaded(cacheEntry);
        }
    }

    /**
     * success selects which decrypted status is tracked; tracking happens before delivery whether
     * or not a local entry exists.
     */
    public final void trackAndFinish(NavHistory navHistory, boolean success) {
        CacheEntry cacheEntry = ResourceParser.load(navHistory.getCategory(), navHistory.getKey());

        new PageTracker(navHistory).track(navHistory, StringDecryptor.decrypt(success ? "UA==" : "UQ=="));

        if (cacheEntry != null) {
            deliverEntry(cacheEntry);
        } else {
            AdInfo adInfo = new AdInfo(ErrorCode.UNKNOWN.message, ErrorCode.UNKNOWN.code);
            deliverAd(adInfo);
        }
    }

    /**
     * Like deliverEntry, this does nothing and leaves loading true when no listener is set.
     */
    public final void deliverAd(AdInfo adInfo) {
        if (listener != null) {
            loading = false;
            listener.onAdLoaded(adInfo);
        }
    }

    /**
     * Receives at most one of these two calls per load, and none if no listener is set at delivery
     * time.
     */
    public interface Listener {
        void onAdLoaded(AdInfo adInfo);

        void onEntryLoaded(CacheEntry cacheEntry);
    }

}
