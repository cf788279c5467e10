package app.editor.core.ui.action.model;

import app.editor.core.ui.action.handler.LayerRequestHistory;
import app.editor.core.ui.layer.TextLayer;

/** Makes the editor's layer requests. */
public final class LayerActions {
    private LayerActions() {
    }

    /** A request that applies the layer, run by the helper. */
    public static Request createRequest(LayerRequestHistory helper, TextLayer layer) {
        return new Request(helper, layer);
    }

    public static final class Request {
        public final LayerRequestHistory helper;
        public final TextLayer layer;

        public Request(LayerRequestHistory helper, TextLayer layer) {
            this.helper = helper;
            this.layer = layer;
        }
    }
}
