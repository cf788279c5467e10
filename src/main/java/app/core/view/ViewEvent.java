package app.core.view;

/** An open or close event of a view; passed to EventTracker only. */
public class ViewEvent {
    /** The node the view stands for, if any. */
    public app.ui.data.ScreenNode node;

    public ViewEvent() {
    }

    public ViewEvent(app.ui.data.ScreenNode node) {
        this.node = node;
    }
}
