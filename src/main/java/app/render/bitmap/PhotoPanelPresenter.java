package app.render.bitmap;

import app.ads.camera.module.puzzle.CollagePhotoItem;

/** The presenter of the photo panel: told of its drag state and scroll and of the photo picked. */
public interface PhotoPanelPresenter {
    void trackState(int state);

    void trackScroll(int position, float positionOffset, int positionOffsetPixels);

    void onItemChanged(CollagePhotoItem item);
}
