package app.core.view;

/** An open or close event of a view; passed to EventTracker only. */
public class ViewEvent {
}
