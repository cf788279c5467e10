package app.feature.editor.main.common.download.share;

import app.ui.base2.BaseScreen;

/** The editor menu's share entry (node 10010); the menu hands it its node. */
public class LinkItem extends BaseScreen<Object> {
}
