package app.core.studio.ui.cutout.history.change;

import java.util.ArrayList;
import java.util.List;

import app.core.studio.ui.cutout.history.BackgroundSnapshot;

/** Several changes as one step: the background before and after (or none) and the layers' changes. */
public class GroupChange {
    public BackgroundSnapshot oldBackground;
    public BackgroundSnapshot newBackground;
    public final List<LayerChange> layerChanges = new ArrayList<>();
}
