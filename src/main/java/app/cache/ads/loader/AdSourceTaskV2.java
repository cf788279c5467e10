package app.cache.ads.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import ad.bidding.mediation.model.AdStyle;
import ad.mediation.wrapper.AdController;
import app.cache.ads.adapter.store.AdInfo;
import app.cache.store3.AdStore;
import app.library.model.Book;
import app.library.model.BookInfo;

/**
 * One source task of a loader (the second generation of app.cache.loader.AdSourceTask): the
 * source's parameters ({@link #info}), the store its ads are kept in, and the parameters built
 * from a stored entry.
 */
public abstract class AdSourceTaskV2<Options> {
    public final Context context;
    public final Options request;
    @NonNull
    public final AdInfo info;

    public AdSourceTaskV2(Context context, Options request, @NonNull AdInfo info) {
        this.context = context;
        this.request = request;
        this.info = info;
    }

    public abstract AdStore<AdController> getStore();

    public abstract AdStyle getDefaultStyle();

    public abstract AdInfo buildFromBook(Book book);

    @NonNull
    public abstract AdInfo buildFromBookInfo(@NonNull BookInfo bookInfo);
}
