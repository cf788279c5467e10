package app.ads.camera.module.startup.init;

import app.ads.camera.module.startup.bitmap2.PushNotificationSetup;

/**
 * Last start-up step: sets up push notifications (client, notification resources, action
 * handler) once everything they open is in place.
 */
public final class FinalSetup {

    public static final FinalSetup INSTANCE = new FinalSetup();

    private FinalSetup() {
    }

    public final void init() {
        PushNotificationSetup.INSTANCE.load();
    }

}
