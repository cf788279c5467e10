package app.ads.camera.module.cutout.edit.pager;

/**
 * Static helper holding one empty apply method for a CutoutSticker.
 */
public final class StringDecoder {



    // No-op.
    public static void apply(CutoutSticker holder) {
    }
}
