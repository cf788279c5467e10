package app.base.core.common.mvp.view.contract;

import java.util.List;

import app.ui.loading.overlay.OverlayHost;
import sdk.internal.data.net.api.filter.FilterGroupInfo;

/**
 * Screen side of the filter category list: the host shows what the loader found.
 */
public interface FilterCategoryView extends OverlayHost {
    /** Shows the loaded filter groups; an empty list means nothing could be loaded. */
    void refreshUI(List<FilterGroupInfo> data);
}
