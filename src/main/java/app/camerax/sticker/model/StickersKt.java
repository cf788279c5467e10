/*
 * Builds the fixed catalogue of stickers, one Sticker per drawable constant from StickerDrawables,
 * in a set order.
 */
package app.camerax.sticker.model;

import android.content.Context;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.video.StickerDrawables;

public final class StickersKt {
    /**
     * Each call builds a new list of 20 stickers, in the order they are written below.
     */
    public static final List<Sticker> getStickers(Context context) {
        // A null Context makes the Kotlin intrinsic check throw before any list is built.
        Intrinsics.checkNotNullParameter(context, "context");
        // Sticker equality compares only the resource id, so indexOf or contains on this list
        // matches a sticker by its id alone.
        return CollectionsKt.listOf(new Sticker[]{
                new Sticker(StickerDrawables.nc_camerax_sticker_1),
                new Sticker(StickerDrawables.nc_camerax_sticker_2), new Sticker(StickerDrawables.nc_camerax_sticker_33),
                new Sticker(StickerDrawables.nc_camerax_sticker_4), new Sticker(StickerDrawables.nc_camerax_sticker_5),
                new Sticker(StickerDrawables.nc_camerax_sticker_6), new Sticker(StickerDrawables.nc_camerax_sticker_7),
                new Sticker(StickerDrawables.nc_camerax_sticker_8), new Sticker(StickerDrawables.nc_camerax_sticker_9),
                new Sticker(StickerDrawables.nc_camerax_sticker_10),
                new Sticker(StickerDrawables.nc_camerax_sticker_11),
                new Sticker(StickerDrawables.nc_camerax_sticker_12),
                new Sticker(StickerDrawables.nc_camerax_sticker_13),
                new Sticker(StickerDrawables.nc_camerax_sticker_14),
                new Sticker(StickerDrawables.nc_camerax_sticker_15),
                new Sticker(StickerDrawables.nc_camerax_sticker_16),
                new Sticker(StickerDrawables.nc_camerax_sticker_17),
                new Sticker(StickerDrawables.nc_camerax_sticker_18),
                new Sticker(StickerDrawables.nc_camerax_sticker_19),
                new Sticker(StickerDrawables.nc_camerax_sticker_20)});
    }
}
