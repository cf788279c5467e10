package app.core.module.ui.cutout.edit.panel;

import app.ads.style.PanelItemStyle;

/** An effect panel's style: told when its previewed item has been applied. */
public class EffectPanel extends PanelItemStyle {
    public boolean applied;

    public void onApplied() {
        applied = true;
    }
}
