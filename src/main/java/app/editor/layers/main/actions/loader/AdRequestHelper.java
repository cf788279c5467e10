package app.editor.layers.main.actions.loader;

import java.util.ArrayList;
import java.util.List;

import app.editor.layers.main.actions.node.EventTracker;

/** The steps the action helper has applied to the page, oldest first. */
public class AdRequestHelper {
    public final List<EventTracker> applied = new ArrayList<>();

    public void onItemApplied(EventTracker item) {
        applied.add(item);
    }
}
