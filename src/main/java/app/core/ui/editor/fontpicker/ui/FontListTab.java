package app.core.ui.editor.fontpicker.ui;

import java.util.List;

import app.core.ui.editor.fontpicker.tab.TabStack;
import app.editor.layers.loader.AbstractHistoryHolder;
import app.screen.base.PanelEntryNode;

/** The font editor's font list tab; its sub-items come from the panel that made it. */
public class FontListTab extends TabStack.Tab {

    public final AbstractHistoryHolder holder;

    public FontListTab(AbstractHistoryHolder holder) {
        this.holder = holder;
    }

    /** The sub-items of one of the tab's entries, as the panel lists them. */
    public List<PanelEntryNode> getChildren(PanelEntryNode item) {
        return holder.getItems(item.id);
    }
}
