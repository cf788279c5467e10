package app.core.studio.ui.cutout.history.change;

import app.core.studio.ui.cutout.history.BackgroundSnapshot;

/** A background change (kind 0 swap, 2 added, 3 replaced): the background before and after. */
public class BackgroundChange {
    public int kind;
    public BackgroundSnapshot oldSnapshot;
    public BackgroundSnapshot newSnapshot;
}
