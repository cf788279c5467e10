package app.core.editor.ui.cutout.request;

import app.layout.node.TileElement;

/** The tile the page's background request is made for. */
public class RequestHelper {
    public TileElement tileElement;
}
