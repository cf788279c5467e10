package app.ads.mediation.bidding;

import android.content.Context;

import androidx.annotation.NonNull;

import org.lorvaria.mediation.bidding.BiddingPlatform;

import app.ads.mediation.adapter.base.StyledAdInfo;
import ads.inland.mediation.adapter.base.AttributionData;
import ads.inland.mediation.base.util.AdErrorInfo;
import ad.mediation.wrapper.AdController;
import app.ads.mediation.adapter.wrapper.TypedAdLoadListener;
import app.ads.loader.TypedAdLoader;
import app.ads.mediation.layer.Layers;
import app.library.model.Book;
import app.library.model.BookInfo2;

/**
 * One bidding-group layer that loads a single ad for its book and reports the outcome with this
 * layer's priority.
 */
public class SingleAdBiddingLayer
        implements Layers.Layer<BiddingResults.PendingResult, BiddingResults.Factory> {
    public static int priorityOf(SingleAdBiddingLayer layer) {
        return layer.priority;
    }

    @NonNull
    public final Context context;
    @NonNull
    public final AppContext2 factory;
    @NonNull
    public final BookInfo2 bookInfo;
    /**
     * Taken from the position given to the constructor. It is copied into every result and failure
     * so they can be ranked later.
     */
    public final int priority;

    public SingleAdBiddingLayer(@NonNull Context context, @NonNull AppContext2 factory, @NonNull BookInfo2 bookInfo, int position) {
        this.context = context;
        this.factory = factory;
        this.bookInfo = bookInfo;
        this.priority = position;
    }

    @Override
    @NonNull
    public Layers.Layer<? extends BiddingResults.PendingResult, ? extends BiddingResults.Factory> copy() {
        // The copy shares the same context, factory and book info; only the layer object is new.
        return new SingleAdBiddingLayer(this.context, this.factory, this.bookInfo, this.priority);
    }

    @Override
    public int getBookId() {
        return this.bookInfo.getId();
    }

    @Override
    public void load(@NonNull final Layers.Callback<? super BiddingResults.PendingResult, ? super BiddingResults.Factory> callback, final boolean flag) {
        StyledAdInfo info = this.factory.create(this.bookInfo);
        // Every StyledAdInfo built for this layer is disabled and tagged as bidding before loading.
        info.isEnabled = false;
        // The book's config fills in only when the factory left it unset, so a factory-supplied
        // config is kept.
        if (info.config == null)
            info.config = this.bookInfo.getConfig();
        info.attributionType = AttributionData.BIDDING;
        // Captured before the asynchronous load, so a failure reports the values at request time.
        String placementId = info.placementId;
        String title = this.bookInfo.getTitle();
        String author = this.bookInfo.getAuthor();
        String subtitle = this.bookInfo.getSubtitle();
        TypedAdLoader.load(this.context, info, new TypedAdLoadListener() {
            @Override
            public void onLoaded(AdController adController, boolean resultFlag) {
                // Success results are always tagged BIDDING_GROUP with this layer's priority.
                BiddingResults.PendingResult pendingResult= new BiddingResults.PendingResult(adController, resultFlag, BiddingPlatform.From.BIDDING_GROUP, priorityOf(SingleAdBiddingLayer.this));
                callback.onSuccess( SingleAdBiddingLayer.this,pendingResult);
            }

            @Override
            public void onError(AdErrorInfo error, Book book, boolean resultFlag) {
                BiddingResults.Factory factory = new BiddingResults.Factory(error, book, resultFlag, BiddingPlatform.From.BIDDING_GROUP, priorityOf(SingleAdBiddingLayer.this));
                factory.setPlacementId(placementId);
                factory.setTitle(title);
                factory.setAuthor(author);
                factory.setSubtitle(subtitle);
                // The failure keeps the error and book from the loader plus the captured placement
                // and book details.
                callback.onFailure( SingleAdBiddingLayer.this,factory);
            }

            @Override
            public void onShow(Book book) {
            }
        });
    }

    public static interface AppContext2 {
        @NonNull
        StyledAdInfo create(@NonNull BookInfo2 bookInfo);
    }
}
