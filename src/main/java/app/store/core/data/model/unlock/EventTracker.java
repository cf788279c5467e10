package app.store.core.data.model.unlock;

import app.purchase.face.sticker.store.face.UnlockStore;

/** Which paid materials the user has unlocked, as kept by the app's unlock store. */
public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public boolean isUnlocked(String id) {
        return UnlockStore.isUnlocked(id);
    }
}
