package org.lorvaria.ssplib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.ads.camera.module.StringDecryptor;

public class ActivityLifeCycleManager {
    public static final boolean DEBUG = false;

    public static final String TAG = StringDecryptor.decrypt("");
    public static ActivityLifeCycleManager mInstance;
    public WeakReference<Activity> mActivity = new WeakReference<>(null);

    public static ActivityLifeCycleManager getInstance() {
        if (mInstance == null) {
            synchronized (ActivityLifeCycleManager.class) {
                if (mInstance == null) {
                    mInstance = new ActivityLifeCycleManager();
                }
            }
        }
        return mInstance;
    }

    public WeakReference<Activity> getWeakReferenceActivity() {
        return mActivity;
    }

    public void registerActivityLifeCycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mActivity = new WeakReference<Activity>(activity);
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
            }
        });
    }
}
