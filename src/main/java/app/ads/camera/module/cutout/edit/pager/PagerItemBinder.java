package app.ads.camera.module.cutout.edit.pager;

import app.ads.camera.module.internal.context.shared.AppContext2.CutoutPageModel;

/**
 * Binds to an CutoutPageModel, optionally at a pager position, and can be cleared.
 */
public interface PagerItemBinder {


    void bind(CutoutPageModel context);

    void bindAt(CutoutPageModel context, int position);

    void clear();
}
