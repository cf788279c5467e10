package app.editor.camera.filter.view.listener;

import app.editor.camera.filter.view.model.FilterItem;

/** Told of a tap on a filter that must be unlocked first. */
public interface EventTracker {
    void track(int position, FilterItem item);
}
