package app.banner.adapter;

import java.util.ArrayList;
import java.util.List;

import ads.feed.adapter.AdList;
import app.banner.model.BannerInfoBean;
import app.banner.model.TagInfo;
import app.core.base.data.model.banner.HomeBannerEntry;
import app.ui.loading.overlay.ListLoadView;

/**
 * One callback per kind of loaded content: data, tags, banners, further pages, ads and list
 * updates.
 */
public interface ContentLoadCallback extends ListLoadView {
    void onDataLoaded(List<HomeBannerEntry> dataList);

    void onTagsLoaded(ArrayList<TagInfo> tagList);

    void onBannersLoaded(List<BannerInfoBean> bannerList);

    void onMoreLoaded(List<HomeBannerEntry> moreList);

    void onAdsLoaded(List<AdList> adList);

    void onListUpdated(List<HomeBannerEntry> updatedList);

    void onListRefreshed(List<HomeBannerEntry> refreshList);
}
