package ads.mediation.sdk.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.Observable;

/**
 * Tells its observers when an activity of the app is resumed or destroyed, so native ads shown in
 * it can follow. {@link #register(Application)} hooks it to the app.
 */
public final class LifecycleObservable extends Observable {

    public enum Type {
        RESUME,
        DESTROY
    }

    /** One lifecycle change: which activity and what happened. */
    public static final class LifecycleEvent {
        private final String activityName;
        private final Type type;

        public LifecycleEvent(String activityName, Type type) {
            this.activityName = activityName;
            this.type = type;
        }

        public String getActivityName() {
            return activityName;
        }

        public Type getType() {
            return type;
        }
    }

    private static final LifecycleObservable INSTANCE = new LifecycleObservable();
    private boolean registered;

    private LifecycleObservable() {
    }

    @NonNull
    public static LifecycleObservable getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Application application) {
        if (registered) {
            return;
        }
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                publish(new LifecycleEvent(activity.getClass().getName(), Type.RESUME));
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                publish(new LifecycleEvent(activity.getClass().getName(), Type.DESTROY));
            }
        });
    }

    public void publish(LifecycleEvent event) {
        setChanged();
        notifyObservers(event);
    }
}
