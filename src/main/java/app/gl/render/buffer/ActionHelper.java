package app.gl.render.buffer;

import java.util.Map;

public interface ActionHelper {
    /**
     * Attributes keyed by name.
     */
    Map<String, AdSelectionListener> getAttributes();
}
