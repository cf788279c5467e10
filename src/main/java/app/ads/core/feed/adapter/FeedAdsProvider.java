package app.ads.core.feed.adapter;

import java.util.Map;

import ad.flow.nativead.sdk.core.bean.AdItem;

public interface FeedAdsProvider {
    Map<Integer, AdItem> getAds();
}
