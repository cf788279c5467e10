package com.abc.camera.view;

import app.spiral.cache.ResourceItem;

/** The face fusion's material strip (MaterialAdapter): its listener hears which material was tapped. */
public final class MaterialListLayout {
    private MaterialListLayout() {
    }

    public interface OnMaterialClickListener {
        void onItemClick(int position, ResourceItem item);
    }
}
