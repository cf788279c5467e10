package app.core.unlock.util;

import app.purchase.face.sticker.store.face.UnlockStore;

/** Whether the user has unlocked a paid template (by a reward or a purchase). */
public final class Checker {
    private Checker() {
    }

    public static boolean check(String templateId) {
        return UnlockStore.isUnlocked(templateId);
    }
}
