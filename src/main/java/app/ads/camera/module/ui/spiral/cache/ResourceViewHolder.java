package app.ads.camera.module.ui.spiral.cache;

import android.view.View;

import app.spiral.cache.Picture;

/**
 * The mask list's tile: the resource tile of {@link Picture}, whose "Gallery" entry shows the
 * gallery icon (a tap on it picks a photo as the mask).
 */
public final class ResourceViewHolder extends Picture {
    public ResourceViewHolder(View itemView) {
        super(itemView);
    }
}
