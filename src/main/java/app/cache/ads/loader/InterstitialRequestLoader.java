/*
 * Loads interstitial ads through AdRequestBase using a caller-supplied Request2. setRequest must
 * run before bindController, which feeds each loaded AdController into that Request2 and returns
 * it. createTask builds the nested DownloadTask, which turns a Book or BookInfo into a
 * DefaultAdSource from its template info and keeps results in the shared InterstitialAdStore
 * singleton. No load options are applied, since applyOptions is empty.
 */
package app.cache.ads.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import ads.inland.mediation.adapter.AdOptions;
import app.cache.ads.adapter.store.AdInfo;
import app.cache.ads.adapter.store.DefaultAdSource;
import ad.mediation.wrapper.AdController;
import app.library.model.Book;
import app.library.model.BookInfo;
import ad.interstitial.Request2;
import ad.interstitial.SingleAdConfigWrapper;
import app.cache.store3.AdStore;
import app.cache.store3.InterstitialAdStore;
import ad.bidding.mediation.model.AdStyle;

public class InterstitialRequestLoader extends AdRequestBase<SingleAdConfigWrapper, Request2> {


    /**
     * Set by setRequest and read by bindController; it stays null until setRequest is called, so
     * binding before that throws a NullPointerException.
     */
    public Request2 request;

    public InterstitialRequestLoader(Context context, String adUnitId, SingleAdConfigWrapper config) {
        super(context, adUnitId,config);
    }

    @Override
    public AdStyle getStyle() {
        return AdStyle.INTERSTITIAL;
    }

    public void setRequest(Request2 request) {

        this.request = request;
    }


    @Override
    public Request2 bindController(AdController controller) {
        // The same Request2 object is reused for every bound controller; each call passes one more
        // controller to it and returns that same object.
        request.onResult(controller);
        return request;
    }

    @Override
    public AdSourceTaskV2 createTask(Context context, SingleAdConfigWrapper request, @NonNull AdInfo opt) {
        return new DownloadTask(context, request, opt);
    }

    /**
     * Leaves opt untouched, so this method sets nothing from the load options for interstitials.
     */
    @Override
    public void applyOptions(AdInfo opt, AdOptions ops) {

    }

    public static class DownloadTask extends AdSourceTaskV2<SingleAdConfigWrapper> {

        public DownloadTask(Context context, SingleAdConfigWrapper request, @NonNull AdInfo opt) {
            super(context, request, opt);
        }

        /**
         * Builds a fresh DefaultAdSource from the template info plus the book's id, show type,
         * prefetch flag, title, callback, reward and client id as the tag. Unlike the banner task,
         * it copies extra but not source, adType, flag, fillType, the click and impression counts,
         * or loadMode.
         */
        @Override
        public AdInfo buildFromBook(Book book) {
            AdInfo info = new DefaultAdSource();
            info.sourceId = this.info.sourceId;
            info.appKey = this.info.appKey;
            info.pageSize = this.info.pageSize;
            info.region = this.info.region;

            info.deepLinkSupported = this.info.deepLinkSupported;
            info.fallbackEnabled = this.info.fallbackEnabled;
            // Timeout is raised to at least 2000 ms; for example, 1200 becomes 2000 and 5000 is
            // kept.
            info.timeoutMs = Math.max(this.info.timeoutMs,2000L);
            info.adTag = this.info.adTag;

            info.bookId = book.getBookId();

            info.showType = book.getShowType();
            info.prefetch = book.isPrefetch();
            info.networkType = this.info.networkType;
            info.title = book.getTitle();
            info.callback = book.getCallback();
            info.tag = book.getClientId();
            // defaultStyle() returns INTERSTITIAL here, so info.style ends up INTERSTITIAL.
            info.style = defaultStyle();
            info.extra = this.info.extra;
            info.type = book.getShowType();
            info.reward = book.getReward();
            info.extraData=this.info.extraData;
            // orNull() turns absent icon and deep-link URLs into null.
            info.setIconUrl(this.info.getIconUrl().orNull());
            info.setDeeplinkUrl(this.info.getDeeplinkUrl().orNull());
            return info;
        }

        /**
         * Copies the same template fields as buildFromBook, but only id, title and callback come
         * from the BookInfo; showType, prefetch, tag, type and reward are left at their defaults.
         */
        @NonNull
        @Override
        public AdInfo buildFromBookInfo(@NonNull BookInfo bookInfo) {
            AdInfo info = new DefaultAdSource();
            info.adTag = this.info.adTag;
            info.sourceId = this.info.sourceId;
            info.appKey = this.info.appKey;
            info.pageSize = this.info.pageSize;
            info.region = this.info.region;
            info.deepLinkSupported = this.info.deepLinkSupported;
            info.fallbackEnabled = this.info.fallbackEnabled;
            // Same 2000 ms timeout floor as buildFromBook.
            info.timeoutMs = Math.max(this.info.timeoutMs,2000L);
            info.bookId = bookInfo.getBookId();

            info.networkType = this.info.networkType;
            info.title = bookInfo.getTitle();
            info.callback = bookInfo.getCallback();
            info.style = defaultStyle();
            info.extra=this.info.extra;
            info.extraData=this.info.extraData;
            info.setIconUrl(this.info.getIconUrl().orNull());
            info.setDeeplinkUrl(this.info.getDeeplinkUrl().orNull());
            return info;
        }

        @Override
        public AdStore<AdController> getStore() {
            // All interstitial tasks share this single store instance.
            return InterstitialAdStore.getInstance();
        }

        @Override
        public AdStyle getDefaultStyle() {
            return AdStyle.INTERSTITIAL;
        }

        /**
         * Returns INTERSTITIAL, like getDefaultStyle.
         */
        public AdStyle defaultStyle() {
            return AdStyle.INTERSTITIAL;
        }
    }


}
