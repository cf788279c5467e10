package app.pager.guide.resource.edit.model.cutout;

import app.pager.guide.resource.material.impl.item.data.StoreTopicItem;

/** Hears a picture picked in the cutout edit's gallery page, with the page's source type. */
public interface CutoutGalleryPickListener {
    void onStickerClick(StoreTopicItem style, int sourceType);
}
