package ad.flow.nativead;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import ad.flow.nativead.sdk.core.crypto.AdCache;

import app.cache.util.AppFacade;
import ads.inland.mediation.media.AdMediaSpec;
import ads.inland.mediation.request.AdContent;
import app.ads.util.AdInfo;
import app.library.model.Book;
import ad.interstitial.AdConfigWrapper;
import ad.interstitial.AdInstance;
import ad.interstitial.NativeAdBinder;

/**
 * cache ad load result
 */
public class NativeAdCache {

    /**
     * This is a plain HashMap with no synchronisation, so all access has to stay on one thread. It
     * is public and mutable, so code outside this class can add or remove entries without going
     * through put.
     */
    public static final Map<String, NativeAdBinder> cache = new HashMap<>();

    /**
     * destroy old ad (if not expired) before replacing it
     */
    public static void put(String bookId, NativeAdBinder binder) {
        NativeAdBinder old = cache.get(bookId);
        if (old != null && !old.isExpired()) {
            old.destroy();
        }
        cache.put(bookId, binder);
    }

    /**
     * check whether cache is valid
     */
    public static boolean isValid(NativeAdBinder binder) {
        if (binder == null) {
            return false;
        }
        // Loading, failed and expired entries all count as unusable. For them, get returns null
        // even though the entry stays in the map.
        return !binder.isLoading()
                && !binder.isFailed()
                && !binder.isExpired();
    }

    /**
     * get cached ad if still valid
     */
    public static NativeAdBinder get(String bookId) {

        NativeAdBinder binder = cache.get(bookId);
        if (isValid(binder)) {
            return binder;
        }
        return null;
    }

    public static void load(String bookId) {

        final String bookUrl = AdCache.getInstance().getUnitId(bookId);
        final String chapterUrl = AdCache.getInstance().getCacheKey(bookId);

        // Without a book URL no request is made. An empty chapter path is still passed through.
        if (TextUtils.isEmpty(bookUrl)) {
            return;
        }

        // Asks for a single ad, with a timeout of 40 seconds.
        AdConfigWrapper wrapper = new AdConfigWrapper.Builder(AdMediaSpec.NATIVE)
                .setAdCount(1)
                .setTimeout(40)
                .build();

        AdInstance ad =
                new AdInstance(AppFacade.getContext(), bookUrl, chapterUrl, wrapper);

        ad.setListener(new AdContent() {

            @Override
            public void onLoaded(@NonNull NativeAdBinder binder, boolean duplicated) {
                // Results are stored under bookUrl, not under the bookId that was passed to load.
                put(bookUrl, binder);
            }

            @Override
            public void onFailed(@NonNull AdInfo adInfo, @Nullable Book book) {
                // no-op
            }

            @Override
            public void onCompleted(@Nullable Book book) {
                // no-op
            }
        });

        ad.load();
    }
}
