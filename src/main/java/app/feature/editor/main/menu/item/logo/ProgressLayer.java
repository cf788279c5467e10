package app.feature.editor.main.menu.item.logo;

import app.ui.base2.BaseScreen;

/** The editor menu's logo entry (node 10001), which also draws over the picture; the menu hands it its node. */
public class ProgressLayer extends BaseScreen<Object> {
}
