package app.screen.base;

import app.ui.data.ScreenNode;

/** One entry of an editor panel's tab or item list: its id, title and icons (those of the node). */
public class PanelEntryNode extends ScreenNode {

    public PanelEntryNode(int id) {
        super(id);
    }
}
