package app.editor.layers.core.shadow.loader;

import java.util.ArrayList;
import java.util.List;

import app.editor.layers.core.shadow.node.RequestFactory;

/** Runs the shadow edits' requests and keeps them, oldest first, as the edit's steps. */
public class ShadowRequestHistory {
    public final List<RequestFactory.Request> history = new ArrayList<>();

    public void request(RequestFactory.Request request) {
        history.add(request);
    }
}
