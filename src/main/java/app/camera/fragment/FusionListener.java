/*
 * Callback contract a fusion screen uses to report loading, selection, paging, data results and
 * errors back to its host; as an OverlayHost it also carries the overlay hooks.
 */
package app.camera.fragment;

import java.util.List;
import java.util.Map;

import photo.watermark.FaceInfo;
import app.spiral.cache.ResourceItem;
import app.ui.loading.overlay.OverlayHost;

public interface FusionListener extends OverlayHost {
    public void onLoadingChanged(boolean show);

    public void onFusionSelected(int fusionIndex, String category);

    public void onPageChanged(int fusionIndex);

    public void onRetry();

    /**
     * Resources arrive grouped in a map keyed by string.
     */
    public void onResourcesLoaded(int fusionIndex, Map<String, List<ResourceItem>> map, boolean z, List<FaceInfo> list);

    public void onItemsChanged(int fusionIndex, List<Grade> items, FaceInfo selectedItem);

    public void onDataEmpty();

    public void onDataError();

    public void onDismiss();

    public void onTabSelected(int index, String tag);

    public void onItemsAdded(List<FaceInfo> list);
}
