package app.ads.camera.module.cutout.edit.config;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Tells its callbacks when the edit settings change. */
public class SettingsObserver {
    public static final SettingsObserver instance = new SettingsObserver();

    public final List<Function0<Unit>> callbacks = new ArrayList<>();

    public void addCallback(Function0<Unit> callback) {
        callbacks.add(callback);
    }

    public void notifyChanged() {
        for (Function0<Unit> callback : new ArrayList<>(callbacks)) {
            callback.invoke();
        }
    }
}
