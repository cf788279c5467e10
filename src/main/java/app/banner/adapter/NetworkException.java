package app.banner.adapter;

import java.util.ArrayList;
import java.util.List;

import ads.feed.adapter.AdList;
import app.banner.model.BannerInfoBean;
import app.banner.model.TagInfo;
import app.core.base.data.model.banner.AppContext2;
import app.ui.loading.overlay.EventTracker;

/**
 * One callback per kind of loaded content: data, tags, banners, further pages, ads and list
 * updates.
 */
public interface NetworkException extends EventTracker {
    void onDataLoaded(List<AppContext2> dataList);

    void onTagsLoaded(ArrayList<TagInfo> tagList);

    void onBannersLoaded(List<BannerInfoBean> bannerList);

    void onMoreLoaded(List<AppContext2> moreList);

    void onAdsLoaded(List<AdList> adList);

    void onListUpdated(List<AppContext2> updatedList);

    void onListRefreshed(List<AppContext2> refreshList);
}
