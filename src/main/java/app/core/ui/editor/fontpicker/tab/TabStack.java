package app.core.ui.editor.fontpicker.tab;

import java.util.ArrayList;
import java.util.List;

import app.screen.base.PanelEntryNode;

/** The tabs of the font editor, in the order they were added. */
public class TabStack {

    public final List<Tab> tabs = new ArrayList<>();

    public void addItem(Tab tab) {
        tabs.add(tab);
    }

    public List<Tab> getTabs() {
        return tabs;
    }

    /** One tab: the entries it lists (its title entry first). */
    public static class Tab {
        public final List<PanelEntryNode> items = new ArrayList<>();

        public void add(PanelEntryNode item) {
            items.add(item);
        }

        public List<PanelEntryNode> getItems() {
            return items;
        }
    }
}
