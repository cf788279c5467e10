package app.cache.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import ad.mediation.wrapper.AdController;
import ads.inland.mediation.adapter.base.AdInfo;
import ads.inland.mediation.spec.AdStyle;
import app.cache.store3.AdStore;
import app.library.model.Book;
import app.library.model.BookInfo;

/**
 * One source task of a loader: the source's configuration ({@link #adInfo}), the store its loaded
 * ads are kept in, and the source parameters built from a stored entry.
 */
public abstract class AdSourceTask<Options> {
    public final Context context;
    public final Options options;
    @NonNull
    public final AdInfo adInfo;

    public AdSourceTask(Context context, Options options, @NonNull AdInfo adInfo) {
        this.context = context;
        this.options = options;
        this.adInfo = adInfo;
    }

    public abstract AdStore<AdController> getStore();

    public abstract AdStyle getStyle();

    public abstract AdInfo buildFromBook(Book book);

    @NonNull
    public abstract AdInfo buildFromBookInfo(@NonNull BookInfo info);
}
