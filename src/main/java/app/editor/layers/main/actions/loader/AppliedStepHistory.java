package app.editor.layers.main.actions.loader;

import java.util.ArrayList;
import java.util.List;

import app.editor.layers.main.actions.node.LayerEditStep;

/** The steps the action helper has applied to the page, oldest first. */
public class AppliedStepHistory {
    public final List<LayerEditStep> applied = new ArrayList<>();

    public void onItemApplied(LayerEditStep item) {
        applied.add(item);
    }
}
