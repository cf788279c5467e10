package app.ads.camera.module.template.list.contract;

import java.util.List;

import app.camera.core.feature.material.data.remote.model.TemplateItem;
import app.ui.loading.overlay.OverlayHost;

/** The template list page as its presenter drives it. */
public interface TemplateListView extends OverlayHost {
    /** A further page loaded: true, or false when there is no more; null with the error text on failure. */
    void onLoadComplete(Boolean success, String error);

    /** A refresh finished: false when nothing new came, or the error text. */
    void onRefreshResult(Boolean success, String error);

    void onNetError();

    void onContentLoaded(List<? extends TemplateItem> contentList, boolean hasMore);

    void onLoading();

    void onEmptyData();

    void onDataLoaded();
}
