package app.update;

/** Hooks the host app gives the update flow: told when a notification is shown, asked to close its current screen. */
public interface LifecycleCallbacks {
    void onNotificationShown();

    void finish();
}
