package app.studio.core.feature.editor.listener;

import java.util.ArrayList;
import java.util.List;

/** The studio panel listeners that hear the item callbacks; a closed one leaves. */
public final class AdItemCallback {
    public static final List<AdInteractionListener> listeners = new ArrayList<>();

    private AdItemCallback() {
    }

    public static void unregister(AdInteractionListener listener) {
        listeners.remove(listener);
    }
}
