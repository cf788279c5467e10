package app.ads.camera.module.editor.component;

import app.ui.screen.ScreenMarker;
import app.widget.OverlayView;

/** Keeps the views the editor's layout moves between: the edit view and the overlay. */
public class LayoutHelper {
    public ScreenMarker transitionView;
    public OverlayView overlay;

    public void setTransitionView(ScreenMarker view) {
        transitionView = view;
    }

    public void setOverlay(OverlayView overlay) {
        this.overlay = overlay;
    }
}
