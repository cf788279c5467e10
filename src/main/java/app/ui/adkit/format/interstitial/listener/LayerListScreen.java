/*
 * A Screen contract over a list of BaseLayer items that can be added, removed, listed, refreshed,
 * reloaded, cleared and committed; it also exposes a display element, a reward provider and resume
 * and destroy hooks.
 */
package app.ui.adkit.format.interstitial.listener;

import java.util.List;

import app.ui.screen.Screen;
import app.camera.preview.EditorLayerElement;
import app.ui.adkit.format.interstitial.reward.RewardProvider;
import app.drawing.erase.BaseLayer;

public interface LayerListScreen extends Screen {
    void onShow();
    void onLayer(BaseLayer answer);
    void refresh();
    void clear();
    EditorLayerElement getDisplay();
    RewardProvider getReward();
    void removeLayer(BaseLayer mVideoMemo);
    void reload();
    void addLayer(BaseLayer layer);
    void onDestroy();
    void onResume();
    List<BaseLayer> getLayers();
    void commit();
}
