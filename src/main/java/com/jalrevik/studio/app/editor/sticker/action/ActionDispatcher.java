package com.jalrevik.studio.app.editor.sticker.action;

import java.util.ArrayList;
import java.util.List;

/** Hands an editor action (its data) to the listeners that take actions. */
public final class ActionDispatcher {
    public interface Listener {
        void onAction(String data);
    }

    public static final ActionDispatcher instance = new ActionDispatcher();

    public final List<Listener> listeners = new ArrayList<>();

    private ActionDispatcher() {
    }

    public void dispatch(String data) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onAction(data);
        }
    }
}
