/*
 * Configures banner ad loading on top of AdRequestBase. It reports the BANNER style, copies load
 * options into an AdInfo, and wraps a loaded AdController's native ad in a NativeAdBinder, which
 * onResult hands to the listener. createTask produces the nested DownloadTask. That task turns a
 * Book or BookInfo into a fresh BannerAdInfo by combining request-wide settings from its inherited
 * info with per-item values, and keeps results in the shared BannerAdStore singleton.
 */
package app.cache.ads.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import ads.inland.mediation.adapter.AdOptions;
import app.cache.ads.adapter.store.AdInfo;
import app.cache.ads.adapter.store.BannerAdInfo;
import ad.mediation.wrapper.AdController;
import app.library.model.Book;
import app.library.model.BookInfo;
import ad.interstitial.AdConfigWrapper;
import ad.interstitial.NativeAdBinder;
import app.cache.store3.AdStore;
import app.cache.store3.BannerAdStore;
import ad.bidding.mediation.model.AdStyle;

public class BannerAdRequest extends AdRequestBase<AdConfigWrapper, NativeAdBinder> {
    public BannerAdRequest(Context context, String adUnitId, AdConfigWrapper config) {
        super(context, adUnitId, config);
    }

    @Override
    public AdStyle getStyle() {
        return AdStyle.BANNER;
    }

    @Override
    public void onResult(NativeAdBinder controller, boolean loadMode) {
        // The listener may be unset; with no listener the result is dropped without an error.
        if (listener != null) {
            listener.onResult(controller, loadMode);
        }
    }

    @Override
    public void applyOptions(AdInfo opt, AdOptions ops) {
        // Copies seven values from the inherited options field onto opt, overwriting what it held;
        // DownloadTask's build methods then carry these same fields into every item they create.
        opt.deepLinkSupported= options.isSupportDeepLink();
        opt.fallbackEnabled=options.isFallbackEnabled();
        opt.adType=options.getAdType();
        opt.fillType=options.getFillType();
        opt.clickCount=options.getClickCount();
        opt.impressionCount=options.getImpressionCount();
        opt.loadMode=options.getLoadMode();
    }

    @Override
    public NativeAdBinder bindController(AdController ac) {
        // Each call makes a new binder over the controller's nativeAd, using this request's
        // context.
        return new NativeAdBinder(context, ac.nativeAd);
    }

    @Override
    public AdSourceTaskV2 createTask(Context context, AdConfigWrapper request, @NonNull AdInfo opt) {
        return new DownloadTask(context, request, opt);
    }

    @Override
    public boolean isPrefetch() {
        return super.isPrefetch();
    }

    public static class DownloadTask extends AdSourceTaskV2<AdConfigWrapper> {

        public DownloadTask(Context context, AdConfigWrapper request, @NonNull AdInfo opt) {
            super(context, request, opt);
        }

        /**
         * Starts from a blank BannerAdInfo so nothing carries over between books. It copies
         * request-level fields from the template info and item fields from the book: id, show
         * type, prefetch flag, reward, title, callback, and client id as the tag.
         */
        @Override
        public AdInfo buildFromBook(Book book) {
            AdInfo info = new BannerAdInfo();
            info.sourceId = this.info.sourceId;
            info.appKey = this.info.appKey;
            info.pageSize = this.info.pageSize;
            info.region = this.info.region;

            info.source = this.info.source;
            info.deepLinkSupported = this.info.deepLinkSupported;
            info.fallbackEnabled = this.info.fallbackEnabled;
            info.adType = this.info.adType;
            // Enforces a 2000 ms floor on the timeout: a template value of 500 gives 2000, while
            // 3500 stays 3500.
            info.timeoutMs = Math.max(this.info.timeoutMs, 2000L);
            info.adTag = this.info.adTag;
            info.networkType = this.info.networkType;

            info.bookId = book.getBookId();

            // showType and type both take the book's show type.
            info.showType = book.getShowType();
            info.prefetch = book.isPrefetch();
            info.type = book.getShowType();
            info.reward = book.getReward();
            info.title = book.getTitle();
            info.callback = book.getCallback();
            info.tag = book.getClientId();
            info.style = defaultStyle();
            info.flag=this.info.flag;
            info.style = defaultStyle();
            info.fillType=this.info.fillType;
            info.clickCount=this.info.clickCount;
            info.impressionCount=this.info.impressionCount;
            info.loadMode=this.info.loadMode;

            info.extraData=this.info.extraData;
            // Absent icon or deep-link URLs are stored as null through orNull().
            info.setIconUrl(this.info.getIconUrl().orNull());
            info.setDeeplinkUrl(this.info.getDeeplinkUrl().orNull());
            return info;
        }

        /**
         * Copies the same template fields as buildFromBook, but a BookInfo supplies only id, title
         * and callback, so showType, type, prefetch, reward and tag keep their BannerAdInfo
         * defaults.
         */
        @NonNull
        @Override
        public AdInfo buildFromBookInfo(@NonNull BookInfo bookInfo) {
            AdInfo info = new BannerAdInfo();
            info.sourceId = this.info.sourceId;
            info.appKey = this.info.appKey;
            info.pageSize = this.info.pageSize;
            info.region = this.info.region;
            info.source = this.info.source;
            info.deepLinkSupported = this.info.deepLinkSupported;
            info.fallbackEnabled = this.info.fallbackEnabled;
            info.adType = this.info.adType;
            // Same 2000 ms minimum timeout as buildFromBook.
            info.timeoutMs = Math.max(this.info.timeoutMs, 2000L);
            info.adTag = this.info.adTag;
            info.bookId = bookInfo.getBookId();
            info.networkType = this.info.networkType;
            info.title = bookInfo.getTitle();
            info.callback = bookInfo.getCallback();
            info.style = defaultStyle();
            info.flag=this.info.flag;
            info.style = defaultStyle();
            info.fillType=this.info.fillType;
            info.clickCount=this.info.clickCount;
            info.impressionCount=this.info.impressionCount;
            info.loadMode=this.info.loadMode;
            info.extraData=this.info.extraData;
            info.setIconUrl(this.info.getIconUrl().orNull());
            info.setDeeplinkUrl(this.info.getDeeplinkUrl().orNull());
            return info;
        }

        @Override
        public AdStore<AdController> getStore() {
            // Every banner task shares the one store returned by getInstance.
            return BannerAdStore.getInstance();
        }

        @Override
        public AdStyle getDefaultStyle() {
            return AdStyle.BANNER;
        }

        /**
         * Both build methods use this to set style; it gives the same BANNER value as
         * getDefaultStyle.
         */
        public AdStyle defaultStyle() {
            return AdStyle.BANNER;
        }
    }


}
