package app.ui.node;

import app.ui.data.ScreenNode;

/** A screen node as the guide screens are handed it. */
public class UiNode extends ScreenNode {
    public UiNode(int depth) {
        super(depth);
    }
}
