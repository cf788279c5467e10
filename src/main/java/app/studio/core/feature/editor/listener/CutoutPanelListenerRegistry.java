package app.studio.core.feature.editor.listener;

import java.util.ArrayList;
import java.util.List;

/** The studio panel listeners that hear the item callbacks; a closed one leaves. */
public final class CutoutPanelListenerRegistry {
    public static final List<CutoutPanelListener> listeners = new ArrayList<>();

    private CutoutPanelListenerRegistry() {
    }

    public static void unregister(CutoutPanelListener listener) {
        listeners.remove(listener);
    }
}
