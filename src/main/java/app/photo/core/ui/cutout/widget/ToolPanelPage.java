package app.photo.core.ui.cutout.widget;

/** A page shown over the editor (its tool panel); consumes back while it is open. */
public class ToolPanelPage {
    public boolean open;

    public boolean onBackPressed() {
        if (open) {
            open = false;
            return true;
        }
        return false;
    }
}
