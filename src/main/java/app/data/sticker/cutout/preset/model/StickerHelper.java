package app.data.sticker.cutout.preset.model;

import android.text.TextUtils;

/** Texts shown with a preset cutout sticker. */
public final class StickerHelper {
    public static final StickerHelper INSTANCE = new StickerHelper();

    private StickerHelper() {
    }

    /** The sticker's subtitle, or null when it has none. */
    public final String subtitleOf(PresetCutoutSticker sticker) {
        return sticker == null || TextUtils.isEmpty(sticker.subtitle) ? null : sticker.subtitle;
    }
}
