package app.feature.editor.main.menu.item.selection;

import app.ui.base2.BaseScreen;

/** The editor menu's entry of node 10003; the menu hands it its node. */
public class ActionItem extends BaseScreen<Object> {
}
