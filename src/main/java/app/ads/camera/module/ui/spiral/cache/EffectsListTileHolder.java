package app.ads.camera.module.ui.spiral.cache;

import android.view.View;

/**
 * The effects list's tile: the spiral list's tile ({@link Unit}), which, like the effects list,
 * starts with the "Original" entry.
 */
public final class EffectsListTileHolder extends Unit {
    public EffectsListTileHolder(View itemView) {
        super(itemView);
    }
}
