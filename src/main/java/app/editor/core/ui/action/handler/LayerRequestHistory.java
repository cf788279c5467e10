package app.editor.core.ui.action.handler;

import java.util.ArrayList;
import java.util.List;

import app.editor.core.ui.action.model.LayerActions;

/** Runs the editor's layer requests and keeps them, oldest first, as the edit's steps. */
public class LayerRequestHistory {
    public final List<LayerActions.Request> history = new ArrayList<>();

    public void run(LayerActions.Request request) {
        history.add(request);
    }
}
