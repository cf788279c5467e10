package app.ui.core.common.cutout.photo.pager;

import app.ui.core.common.material.resource.data.item.CutoutMaterial;

/** Hears the material pages: a material changed (by a command), the list refreshed, a material picked. */
public interface MaterialPageListener {
    void onStickerUpdated(CutoutMaterial item, int command);

    void onStickerRefresh();

    void onStickerSelected(CutoutMaterial item);
}
