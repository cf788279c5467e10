package app.core.studio.ui.cutout.history.change;

import java.util.Map;

import app.core.studio.ui.cutout.history.BackgroundSnapshot;
import app.core.studio.ui.cutout.model.EditModel;

/** The edit's whole state before and after, with the background and its extras. */
public class StateChange {
    public EditModel oldState;
    public EditModel newState;
    public BackgroundSnapshot oldBackground;
    public BackgroundSnapshot newBackground;
    public Map<String, String> oldExtras;
    public Map<String, String> newExtras;
}
