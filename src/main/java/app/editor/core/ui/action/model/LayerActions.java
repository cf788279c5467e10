package app.editor.core.ui.action.model;

import app.editor.core.ui.action.handler.AdRequestHelper;
import app.editor.core.ui.layer.TextLayer;

/** Makes the editor's layer requests. */
public final class LayerActions {
    private LayerActions() {
    }

    /** A request that applies the layer, run by the helper. */
    public static Request createRequest(AdRequestHelper helper, TextLayer layer) {
        return new Request(helper, layer);
    }

    public static final class Request {
        public final AdRequestHelper helper;
        public final TextLayer layer;

        public Request(AdRequestHelper helper, TextLayer layer) {
            this.helper = helper;
            this.layer = layer;
        }
    }
}
