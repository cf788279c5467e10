package app.core.module.ui.cutout.edit.panel;

import app.ads.style.AdStyle;

/** An effect panel's style: told when its previewed item has been applied. */
public class EffectPanel extends AdStyle {
    public boolean applied;

    public void onApplied() {
        applied = true;
    }
}
