package app.editor.layers.loader;

import java.util.List;

import app.core.ui.editor.fontpicker.tab.TabStack;
import app.screen.base.PanelEntryNode;

/** A layer editor's panel: the items under each of its entries and its option tab. */
public abstract class AbstractHistoryHolder {

    /** The option tab, once the panel has set up its tabs. */
    public TabStack.Tab layer;

    /** The items listed under the entry {@code layerId}, or null when it has none. */
    public abstract List<PanelEntryNode> getItems(int layerId);
}
