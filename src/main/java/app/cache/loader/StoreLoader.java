/*
 * Supplies a default-style full-screen ad request: the ad is stored in a public field through
 * setAd, and attachController binds an AdController to it and returns it. createLoader hands out
 * DownloadTask instances. Each DownloadTask builds a new AdInfo from a Book or BookInfo.
 * Placement, size, layout, priority and timeout settings come from the task's inherited adInfo,
 * while URL, author, version and similar content come from the book. Every built record is marked
 * downloaded and ready, and each task uses the shared RewardAdStore singleton.
 */
package app.cache.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import ad.interstitial.NoDeepLinkAdConfigWrapper;
import ad.interstitial.InlandFullScreenAd;
import app.library.model.Book;
import app.library.model.BookInfo;
import app.cache.core.mediation.MediationTask;
import ads.inland.mediation.adapter.base.AdInfo;
import ads.inland.mediation.adapter.base.DefaultAdSource;
import ad.mediation.wrapper.AdController;
import app.cache.store3.AdStore;
import app.cache.store3.RewardAdStore;
import ads.inland.mediation.spec.AdStyle;

public class StoreLoader extends AdRequestBase<NoDeepLinkAdConfigWrapper, InlandFullScreenAd> {

    /**
     * Filled in by setAd. attachController dereferences it, so setAd must run first or
     * attachController throws NullPointerException.
     */
    public InlandFullScreenAd ad;

    public StoreLoader(Context context, String placementId, NoDeepLinkAdConfigWrapper callback) {
        super(context, placementId, callback);
    }

    @Override
    public AdStyle getStyle() {
        return AdStyle.DEFAULT;
    }

    public void setAd(InlandFullScreenAd ad) {
        this.ad = ad;
    }

    @Override
    public InlandFullScreenAd attachController(final AdController adController) {
        // Hands the controller to the stored ad and returns that same instance, not a new one.
        ad.setAdController(adController);
        return ad;
    }

    public static class DownloadTask extends AdSourceTask<NoDeepLinkAdConfigWrapper> {
        public DownloadTask(Context context, NoDeepLinkAdConfigWrapper callback, @NonNull AdInfo config) {
            super(context, callback, config);
        }

        @Override
        public AdStore<AdController> getStore() {
            // All tasks of this kind share the RewardAdStore singleton, whatever config they were
            // created with.
            return RewardAdStore.getInstance();
        }

        @Override
        public AdStyle getStyle() {
            return AdStyle.DEFAULT;
        }

        @Override
        public AdInfo buildFromBook(Book book) {
            // The inherited adInfo is only read here; a fresh DefaultAdSource receives the copied
            // settings and the book's content fields.
            AdInfo source = new DefaultAdSource();
            source.adType = adInfo.adType;
            source.placement = adInfo.placement;
            source.width = adInfo.width;
            source.height = adInfo.height;
            source.layout = adInfo.layout;
            source.priority = adInfo.priority;
            // timeout is never below 2 seconds
            source.timeoutMs = Math.max(adInfo.timeoutMs, 2000L);
            source.parent = adInfo.parent;
            source.style = adInfo.style;
            source.finalUrl = book.getUrl();
            source.author = book.getAuthor();
            source.iconUrl = book.getCoverUrl();
            source.size = book.getSize();
            source.hash = book.getCoverUrl();
            source.version = book.getVersion();
            source.lang = book.getLang();
            source.fileName = book.getFileName();
            source.fallbackStyle = defaultStyle();
            // Both flags are set to true directly, so the returned record already counts as
            // downloaded and ready, without any fetch in this method.
            source.downloaded = true;
            source.ready = true;
            source.extras = adInfo.extras;
            // orNull turns an absent parent id or deeplink into null, instead of carrying an empty
            // optional.
            source.setParentId(adInfo.getParentId().orNull());
            source.setDeeplinkUrl(adInfo.getDeeplink().orNull());
            return source;
        }

        @NonNull
        @Override
        public AdInfo buildFromBookInfo(@NonNull BookInfo info) {
            // BookInfo supplies only URL, name (stored as author) and version, so iconUrl, size,
            // hash, lang and fileName keep whatever defaults DefaultAdSource gives them.
            AdInfo source = new DefaultAdSource();
            source.adType = adInfo.adType;
            source.placement = adInfo.placement;
            source.width = adInfo.width;
            source.height = adInfo.height;
            source.layout = adInfo.layout;
            source.priority = adInfo.priority;
            // timeout is never below 2 seconds
            source.timeoutMs = Math.max(adInfo.timeoutMs, 2000L);
            source.parent = adInfo.parent;
            source.style = adInfo.style;
            source.finalUrl = info.getUrl();
            source.author = info.getName();
            source.version = info.getVersion();
            source.fallbackStyle = defaultStyle();
            source.downloaded = true;
            source.ready = true;
            source.extras = adInfo.extras;
            source.setParentId(adInfo.getParentId().orNull());
            source.setDeeplinkUrl(adInfo.getDeeplink().orNull());
            return source;
        }

        /**
         * Returns null, so fallbackStyle in both builders stays null unless a subclass overrides
         * this method.
         */
        public AdStyle defaultStyle() {
            return null;
        }
    }

    @Override
    public AdSourceTask createLoader(Context context, NoDeepLinkAdConfigWrapper callback, @NonNull AdInfo config) {
        // Each call creates a fresh DownloadTask bound to the given context, callback and config.
        return new DownloadTask(context, callback, config);
    }

    @Override
    public void onTaskReady(AdInfo source, MediationTask task) {
    }
}
