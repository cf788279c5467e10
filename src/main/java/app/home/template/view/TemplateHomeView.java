package app.home.template.view;

import java.util.List;

import app.ad.util.PlacementItem;
import app.banner.model.BannerInfoBean;
import app.banner.model.TagInfo;
import app.common.camera.template.page.TagListPage;
import app.ui.loading.overlay.OverlayHost;

/**
 * The template home page as its presenter (home/template/presenter/loader/DownloadTask) fills it:
 * the banners, the template tags, and the operation sections.
 */
public interface TemplateHomeView extends OverlayHost {
    void showTags(List<BannerInfoBean> banners);

    void showTagList(List<TagInfo> tags);

    void showTopTags(List<PlacementItem> items);

    void showFeedPages(List<TagListPage> pages);

    void showFeedTagsOnce(List<PlacementItem> items);

    void showFromCache(List<PlacementItem> items);

    void showTagNames(List<PlacementItem> items);
}
