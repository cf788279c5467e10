package ads.feed.adapter;

import java.util.Map;

import ad.flow.nativead.sdk.core.bean.AdItem;

/**
 * Gives ad rows the ads to show, by list position.
 */
public interface AdItemProvider {
    Map<Integer, AdItem> getAdItems();
}
