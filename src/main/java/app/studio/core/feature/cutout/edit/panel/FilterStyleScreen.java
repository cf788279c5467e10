package app.studio.core.feature.cutout.edit.panel;

import app.ui.base2.BaseScreen;

/** A style screen of the studio's filter tab, refreshed once its style is applied. */
public class FilterStyleScreen extends BaseScreen<Object> {
    public int refreshCount;

    public void refresh() {
        refreshCount++;
        if (rootView != null) {
            rootView.invalidate();
        }
    }
}
