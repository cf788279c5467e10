package app.common.model;

import app.ui.data.ScreenNode;

/** A screen that stands for a layer (or a group of layers) of the edit: its title and node. */
public interface LayerItem {
    void setTitle(String title);

    /** The node the screen stands for now. */
    ScreenNode refresh();
}
