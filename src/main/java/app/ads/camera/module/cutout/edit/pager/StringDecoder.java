package app.ads.camera.module.cutout.edit.pager;

/**
 * Static helper holding one empty apply method for a PagerItemBinder.
 */
public final class StringDecoder {



    // No-op.
    public static void apply(PagerItemBinder holder) {
    }
}
