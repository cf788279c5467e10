package app.guide.camera;

import app.ui.data.ScreenNode;

/** Told when a guide is over and the next step (node) shows; null when no node follows. */
public interface GuideListener {
    void onNodeShown(ScreenNode node);
}
