package app.ads.camera.module.ui.spiral.cache;

import android.view.View;

/**
 * The effects list's tile: the spiral list's tile ({@link SpiralTileViewHolder}), which, like the effects list,
 * starts with the "Original" entry.
 */
public final class EffectsListTileHolder extends SpiralTileViewHolder {
    public EffectsListTileHolder(View itemView) {
        super(itemView);
    }
}
