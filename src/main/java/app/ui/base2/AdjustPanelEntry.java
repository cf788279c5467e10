package app.ui.base2;

import app.ui.data.ScreenNode;

/** One entry of the adjust panel's list: the entry node it edits and its title. */
public class AdjustPanelEntry {
    public ScreenNode node;
    public String title;

    public ScreenNode getNode() {
        return node;
    }

    public void setNode(ScreenNode node) {
        this.node = node;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
