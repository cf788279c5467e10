/*
 * Pairs an integer id with an effect cover sticker; the constructor sets both public fields.
 */
package sdk.internal.data.net.api.model;

import androidx.annotation.ColorInt;

import sdk.internal.data.net.api.effect.EffectCoverSticker;

public class EffectEntry {
    public EffectCoverSticker sticker;
    public int id;


    public EffectEntry(int id, EffectCoverSticker cover, @ColorInt int color) {
        this.id = id;
        this.sticker = cover;
    }
}
