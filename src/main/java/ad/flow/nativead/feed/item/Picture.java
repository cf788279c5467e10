package ad.flow.nativead.feed.item;

import ad.flow.nativead.feed.item.util.AppContext2;

/**
 * No rule links isReady to get or size; callers must check each.
 */
public interface Picture {
    AppContext2 get();

    int size();

    boolean isReady();
}
