package app.video;

import com.mmxjandroid.txcameracts.R;

/** Drawable ids of the stickers. */
public final class StickerDrawables {
    public static final int nc_camerax_sticker_1 = R.drawable.nc_camerax_sticker_1;
    public static final int nc_camerax_sticker_2 = R.drawable.nc_camerax_sticker_2;
    public static final int nc_camerax_sticker_33 = R.drawable.nc_camerax_sticker_33;
    public static final int nc_camerax_sticker_4 = R.drawable.nc_camerax_sticker_4;
    public static final int nc_camerax_sticker_5 = R.drawable.nc_camerax_sticker_5;
    public static final int nc_camerax_sticker_6 = R.drawable.nc_camerax_sticker_6;
    public static final int nc_camerax_sticker_7 = R.drawable.nc_camerax_sticker_7;
    public static final int nc_camerax_sticker_8 = R.drawable.nc_camerax_sticker_8;
    public static final int nc_camerax_sticker_9 = R.drawable.nc_camerax_sticker_9;
    public static final int nc_camerax_sticker_10 = R.drawable.nc_camerax_sticker_10;
    public static final int nc_camerax_sticker_11 = R.drawable.nc_camerax_sticker_11;
    public static final int nc_camerax_sticker_12 = R.drawable.nc_camerax_sticker_12;
    public static final int nc_camerax_sticker_13 = R.drawable.nc_camerax_sticker_13;
    public static final int nc_camerax_sticker_14 = R.drawable.nc_camerax_sticker_14;
    public static final int nc_camerax_sticker_15 = R.drawable.nc_camerax_sticker_15;
    public static final int nc_camerax_sticker_16 = R.drawable.nc_camerax_sticker_16;
    public static final int nc_camerax_sticker_17 = R.drawable.nc_camerax_sticker_17;
    public static final int nc_camerax_sticker_18 = R.drawable.nc_camerax_sticker_18;
    public static final int nc_camerax_sticker_19 = R.drawable.nc_camerax_sticker_19;
    public static final int nc_camerax_sticker_20 = R.drawable.nc_camerax_sticker_20;

    private StickerDrawables() {
    }
}
