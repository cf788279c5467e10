package app.editor.layers.core.shadow.node;

import app.drawing.erase.BaseLayer;
import app.editor.core.ui.state.LayerEditState;
import app.editor.layers.core.shadow.loader.ShadowRequestHistory;
import app.ui.data.AppContext2;

/** Makes the shadow edit's requests: the background's shadow, or a layer's for an element. */
public final class RequestFactory {
    private RequestFactory() {
    }

    /** The background's shadow as its edits hold it now. */
    public static Request buildRequest(ShadowRequestHistory helper, LayerEditState tracker) {
        return new Request(null, null, tracker.copy(), 0);
    }

    /** The layer's shadow as its edits hold it now, for the element, in the given mode. */
    public static Request buildLayerRequest(ShadowRequestHistory helper, BaseLayer layer, AppContext2 element, int mode) {
        return new Request(layer, element, layer.getTracker().copy(), mode);
    }

    public static final class Request {
        public final BaseLayer layer;
        public final AppContext2 element;
        public final LayerEditState tracker;
        public final int mode;

        public Request(BaseLayer layer, AppContext2 element, LayerEditState tracker, int mode) {
            this.layer = layer;
            this.element = element;
            this.tracker = tracker;
            this.mode = mode;
        }
    }
}
