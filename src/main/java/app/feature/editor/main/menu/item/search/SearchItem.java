package app.feature.editor.main.menu.item.search;

import app.ui.base2.BaseScreen;

/** The editor menu's search entry (node 10011); the menu hands it its node. */
public class SearchItem extends BaseScreen<Object> {
}
