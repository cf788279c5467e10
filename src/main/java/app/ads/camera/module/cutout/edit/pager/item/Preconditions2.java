package app.ads.camera.module.cutout.edit.pager.item;

/**
 * Static helper holding one empty apply method for a CutoutEditPagerPage.
 */
public final class Preconditions2 {

    // No-op.
    public static void apply(CutoutEditPagerPage item) {
    }
}
