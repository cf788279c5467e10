package app.feature.camera.edit.menu.presenter;

import app.feature.camera.edit.menu.spiral.view.AdLoader;
import app.render.bitmap.FrameListener;

/** What the spiral menu screen asks of its presenter: load the list, apply a spiral, close and open. */
public interface SpiralPresenter extends FrameListener {
    void refresh();

    void selectItem(AdLoader item);

    @Override
    void open();
}
