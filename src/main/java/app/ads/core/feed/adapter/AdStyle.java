package app.ads.core.feed.adapter;

import java.util.Map;

import ad.flow.nativead.sdk.core.bean.AdItem;

public interface AdStyle {
    Map<Integer, AdItem> getAds();
}
