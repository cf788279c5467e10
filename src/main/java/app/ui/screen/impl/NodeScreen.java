package app.ui.screen.impl;

import android.content.Context;

import app.ui.base2.BaseScreen;
import app.ui.data.ScreenNode;

/** A screen standing for one node of the editor's screen tree (a layer's screen on the cutout edit page). */
public class NodeScreen extends BaseScreen<Object> implements app.common.model.LayerItem {
    public Context context;

    public NodeScreen(Context context) {
        this.context = context;
    }

    public NodeScreen(ScreenNode node) {
        setNode(node);
    }

    /** The node the screen stands for now. */
    @Override
    public ScreenNode refresh() {
        return getScreenNode();
    }
}
