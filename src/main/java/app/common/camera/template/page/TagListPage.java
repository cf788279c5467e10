package app.common.camera.template.page;

import java.util.ArrayList;
import java.util.List;

import app.ad.util.PlacementItem;

/** One page of the home's paged tag grid. */
public final class TagListPage {
    public List<PlacementItem> tags = new ArrayList<>();

    public List<PlacementItem> getTags() {
        return tags;
    }

    public void setTags(List<PlacementItem> tags) {
        this.tags = tags;
    }
}
