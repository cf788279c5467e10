package app.widget;

/** The cutout edit page's scroll hint: shown when a delete is tried in edit mode. */
public class ScrollHint {
    public boolean shown;

    public void show() {
        shown = true;
    }
}
