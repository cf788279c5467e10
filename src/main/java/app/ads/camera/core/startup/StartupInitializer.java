package app.ads.camera.core.startup;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs the start-up steps of the app's modules (share, push, offline ads, login, face resources
 * ...) once the user has agreed to the privacy terms. Modules register their step; init runs each
 * registered step once, in registration order, and a step registered after init runs at once.
 * A failing step is logged and does not stop the others.
 */
public final class StartupInitializer {
    private static final String TAG = "StartupInitializer";
    private static final List<Function1<? super Application, Unit>> steps = new ArrayList<>();
    private static Application started;

    private StartupInitializer() {
    }

    public static void register(Function1<? super Application, Unit> step) {
        Application app;
        synchronized (steps) {
            steps.add(step);
            app = started;
        }
        if (app != null) {
            run(step, app);
        }
    }

    public static void init(Application app) {
        List<Function1<? super Application, Unit>> toRun;
        synchronized (steps) {
            if (started != null) {
                return;
            }
            started = app;
            toRun = new ArrayList<>(steps);
        }
        for (Function1<? super Application, Unit> step : toRun) {
            run(step, app);
        }
    }

    private static void run(Function1<? super Application, Unit> step, Application app) {
        try {
            step.invoke(app);
        } catch (RuntimeException e) {
            Log.w(TAG, "start-up step failed", e);
        }
    }
}
