package app.ads.camera.module.cutout.edit.pager;

import app.ads.camera.module.internal.context.shared.AppContext2.AppContext2;

/**
 * Binds to an AppContext2, optionally at a pager position, and can be cleared.
 */
public interface CutoutSticker {


    void bind(AppContext2 context);

    void bindAt(AppContext2 context, int position);

    void clear();
}
