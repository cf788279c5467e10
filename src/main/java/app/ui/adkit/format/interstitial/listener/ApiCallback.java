package app.ui.adkit.format.interstitial.listener;

import app.ui.screen.Screen;
import app.ui.base2.BaseScreen;
import app.blend.settings.LayerBlendSettings;
import app.ui.data.ScreenNode;

/**
 * A screen with two sides: blend settings, and a name, binding and node.
 */
public interface ApiCallback extends Screen {

    void onShow();

    String getName();

    void onBind(String a, BaseScreen b);

    /**
     * Passes blend settings in, and getSession returns the current ones.
     */
    void applyBlend(LayerBlendSettings c);
    LayerBlendSettings getSession();

    void reset();

    void onNode(ScreenNode node);

    /** Back from the panel to the one before. */
    default void onBack() {
    }

    /** Closes the panel. */
    default void close() {
    }

    /** The panel's "Original" item: the effect is taken off. */
    default void onResetEffect() {
        reset();
    }

    /** An effect of the list was picked. */
    default void onItemSelected(app.spiral.cache.ResourceItem item) {
    }

    /** The blend settings changed in the panel. */
    default void onSettingsChanged(LayerBlendSettings settings) {
        applyBlend(settings);
    }

    /** The id of the effect the list shows chosen; null for none. */
    default String getSelectedId() {
        return null;
    }

    /** A locked effect was tapped: the pay flow starts for it. */
    default void onPayAdvanceClick(String stickerId, BaseScreen screen) {
    }
}
