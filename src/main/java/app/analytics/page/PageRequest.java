package app.analytics.page;

import java.util.List;

/** A page request as ImageLoader loads it (NavHistory is one): its key, keys and whether it asks for a refresh. */
public interface PageRequest {
    String getKey();

    List<String> getKeys();

    boolean isRefresh();
}
