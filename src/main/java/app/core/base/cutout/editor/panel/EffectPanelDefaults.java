package app.core.base.cutout.editor.panel;

import app.ui.adkit.format.interstitial.listener.FilterController;

/** The effect panel's defaults: back to no effect. */
public final class EffectPanelDefaults {
    private EffectPanelDefaults() {
    }

    public static void restoreDefaults(FilterController controller) {
        controller.setType(0);
    }
}
