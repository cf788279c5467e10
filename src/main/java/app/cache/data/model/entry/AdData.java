package app.cache.data.model.entry;

import app.library.model.BookSet;

/** One page of an ad record: a set of books at its place. */
public class AdData {
    public final BookSet set;

    public AdData(BookSet set) {
        this.set = set;
    }
}
