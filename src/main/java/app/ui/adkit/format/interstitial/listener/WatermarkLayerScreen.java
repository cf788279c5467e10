/*
 * Screen callbacks for showing, an empty state and a chosen WatermarkBean, plus a getter for the
 * screen's BaseLayer.
 */
package app.ui.adkit.format.interstitial.listener;

import app.drawing.erase.BaseLayer;
import app.shadow.ui.adapter.WatermarkBean;
import app.ui.screen.Screen;

public interface WatermarkLayerScreen extends Screen {
    void onShow();

    void onEmpty();

    void onWatermark(WatermarkBean item);

    BaseLayer getLayer();
}
