/*
 * Reads the feed page size from stored settings; a missing value gives 20, and so does any
 * negative stored value.
 */
package app.feed.model;

import app.cache7.CacheSync;

public final class FeedConfig {
    public static final FeedConfig INSTANCE = new FeedConfig();

    public static final int getPageSize() {
        int i = CacheSync.INSTANCE.getStoredInt("u_feed.prop", "f_p_s", 20);
        if (i >= 0) {
            return i;
        }
        return 20;
    }
}
