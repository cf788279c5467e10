/*
 * Screen callbacks for a sticker layer removed or changed, each with an int, and for the page
 * shown or hidden.
 */
package app.ui.page.callback;

import app.common.camera.camera.camera.model.StickerLayerBean;
import app.ui.screen.Screen;

public interface PageListener extends Screen {
    void onStickerRemoved(StickerLayerBean layerBean, int i);

    void onStickerChanged(StickerLayerBean layerBean, int i);

    void onShow();

    void onPageShown();

    void onPageHidden();
}
