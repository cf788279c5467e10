package app.filter.core.data.source.cache;

import app.base.common.lib.res.Drawables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the built-in "Original" filter. Id 200070 is the value other code checks to exclude it
 * from loaders and downloads.
 */
public final class Preconditions2$3 extends Lambda<CutoutSticker> implements Function0<CutoutSticker> {
    public static final Preconditions2$3 INSTANCE = new Preconditions2$3();

    public Preconditions2$3() {
        super(0);
    }

    @Override
    public final CutoutSticker invoke() {
        CutoutSticker sticker = new CutoutSticker();

        sticker.id = 200070;
        sticker.name = "Original";
        sticker.label = "Original";
        sticker.iconRes = Drawables.res_original_bg;
        // Status 0 is different from the status 1 that loaders require, so this filter never gets
        // a loader.
        sticker.status = 0;

        return sticker;
    }
}
