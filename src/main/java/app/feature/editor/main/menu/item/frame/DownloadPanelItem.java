package app.feature.editor.main.menu.item.frame;

import app.ui.base2.BaseScreen;

/** The editor menu's entry of node 10009; the menu hands it its node. */
public class DownloadPanelItem extends BaseScreen<Object> {
}
