package app.screen.contract.fallback;

import app.ui.base2.BaseScreen;
import app.ui.data.ScreenNode;
import app.ui.screen.ScreenMarker;

/** The screen for a node that has no page of its own: it only holds the node. */
public class DefaultScreen extends BaseScreen<ScreenMarker> {
    public DefaultScreen(ScreenNode node) {
        setNode(node);
    }
}
