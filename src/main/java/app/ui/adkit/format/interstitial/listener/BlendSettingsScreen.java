/*
 * A Screen contract with an init step plus calls to apply, read back and reset LayerBlendSettings.
 */
package app.ui.adkit.format.interstitial.listener;

import app.ui.screen.Screen;
import app.blend.settings.LayerBlendSettings;

public interface BlendSettingsScreen extends Screen {

    void init();

    void applyBlend(LayerBlendSettings c);
    LayerBlendSettings getSession();

    void reset();
}
