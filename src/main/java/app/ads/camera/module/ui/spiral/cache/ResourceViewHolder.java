package app.ads.camera.module.ui.spiral.cache;

import android.view.View;

import app.spiral.cache.ResourceTileHolder;

/**
 * The mask list's tile: the resource tile of {@link ResourceTileHolder}, whose "Gallery" entry shows the
 * gallery icon (a tap on it picks a photo as the mask).
 */
public final class ResourceViewHolder extends ResourceTileHolder {
    public ResourceViewHolder(View itemView) {
        super(itemView);
    }
}
