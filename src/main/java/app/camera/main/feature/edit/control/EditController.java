package app.camera.main.feature.edit.control;

import app.camera.edit.FilterPanel;
import app.camera.main.feature.history.step.EditHistory;
import app.menu.items.CameraEditMenuItems;
import app.ui.progress.model.FilterEditHost;

/**
 * The camera edit page's controller: its history, the adjust menu (app/menu/items/CameraEditMenuItems,
 * which keeps the host of each adjust mode and fills the panel) and the panel.
 */
public class EditController {
    public final EditHistory history = new EditHistory();
    public final CameraEditMenuItems menu = new CameraEditMenuItems();
    public FilterPanel panel;

    public EditHistory getHistory() {
        return history;
    }

    /** The host the adjust screen of the mode works on. */
    public void register(int mode, FilterEditHost host) {
        menu.putMarker(mode, host);
    }

    public FilterEditHost getHost(int mode) {
        return (FilterEditHost) menu.markers.get(mode);
    }

    public void setPanel(FilterPanel panel) {
        this.panel = panel;
    }
}
