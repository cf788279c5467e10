package app.main.module.ui.graffiti;

/** History of the cutout brush: whether a step can be redone (onStatus) or undone (onReady). */
public interface GraffitiStateListener {
    void onStatus(boolean available);

    void onReady(boolean available);
}
