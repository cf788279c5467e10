package app.core.base.cutout.editor.presenter;

import java.util.HashMap;
import java.util.Map;

/** The panels' listeners by panel id. */
public class ActionRegistry {
    public final Map<Integer, Object> listeners = new HashMap<>();

    public void register(int panelId, Object listener) {
        listeners.put(panelId, listener);
    }
}
