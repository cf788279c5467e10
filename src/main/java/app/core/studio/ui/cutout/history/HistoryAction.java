package app.core.studio.ui.cutout.history;

import app.core.studio.ui.cutout.history.change.BackgroundChange;
import app.core.studio.ui.cutout.history.change.GroupChange;
import app.core.studio.ui.cutout.history.change.LayerChange;
import app.core.studio.ui.cutout.history.change.StateChange;

/** One history step: 101 a background change, 102 a layer change, 103 a group, 104 a state. */
public class HistoryAction {
    public int type;
    public BackgroundChange backgroundChange;
    public LayerChange layerChange;
    public GroupChange groupChange;
    public StateChange stateChange;
}
