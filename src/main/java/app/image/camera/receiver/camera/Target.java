package app.image.camera.receiver.camera;

import app.widget.SplashActivity;

/** The page a tapped push notification opens: the app's launch page. */
public final class Target {

    public static Class<?> getClassRef() {
        return SplashActivity.class;
    }
}
