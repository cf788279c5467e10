package app.core.lib.common.net;

import java.util.List;

/** One page of a feed: its entries (null when the load failed), the next cursor and whether it is the last. */
public class FeedResult<T> {
    public final List<T> data;
    public final long timestamp;
    public final boolean lastPage;

    public FeedResult(List<T> data, long timestamp, boolean lastPage) {
        this.data = data;
        this.timestamp = timestamp;
        this.lastPage = lastPage;
    }

    public boolean isSuccess() {
        return data != null;
    }

    public List<T> getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
