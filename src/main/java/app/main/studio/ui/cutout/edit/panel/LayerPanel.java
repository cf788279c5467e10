package app.main.studio.ui.cutout.edit.panel;

import app.ui.data.ScreenNode;

/** The panel of the page's layers; shows the node it was last updated with. */
public class LayerPanel {
    public ScreenNode node;
    public int updates;

    public void update(ScreenNode node) {
        this.node = node;
        updates++;
    }
}
