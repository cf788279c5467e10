package app.crash.guard;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import app.crash.guard.guard.HiddenApi;

/**
 * Puts a proxy in front of the process's activity-manager binder that stops the framework's
 * reportSizeConfigurations call from crashing the app when the system no longer knows the activity
 * (IllegalArgumentException on Android 9).
 */
public final class ActivityManagerHook {
    public static final ActivityManagerHook INSTANCE = new ActivityManagerHook();

    private boolean installed;

    private ActivityManagerHook() {
    }

    public synchronized boolean install() {
        if (installed) {
            return true;
        }
        try {
            Field singletonField;
            try {
                singletonField = Class.forName("android.app.ActivityManager").getDeclaredField("IActivityManagerSingleton");
            } catch (NoSuchFieldException e) {
                singletonField = Class.forName("android.app.ActivityManagerNative").getDeclaredField("gDefault");
            }
            singletonField.setAccessible(true);
            Object singleton = singletonField.get(null);
            if (singleton == null) {
                return false;
            }
            Class<?> singletonClass = Class.forName("android.util.Singleton");
            Method get = singletonClass.getDeclaredMethod("get");
            get.setAccessible(true);
            final Object activityManager = get.invoke(singleton);
            if (activityManager == null) {
                return false;
            }
            Class<?> managerInterface = Class.forName("android.app.IActivityManager");
            Object proxy = Proxy.newProxyInstance(managerInterface.getClassLoader(), new Class<?>[]{managerInterface},
                    new GuardHandler(activityManager));
            Field instanceField = singletonClass.getDeclaredField("mInstance");
            instanceField.setAccessible(true);
            instanceField.set(singleton, proxy);
            installed = true;
        } catch (Throwable e) {
            installed = false;
        }
        if (HiddenApi.INSTANCE.isEnabled()) {
            Log.i(HiddenApi.TAG, "activity manager hook " + (installed ? "installed" : "not installed"));
        }
        return installed;
    }

    static final class GuardHandler implements InvocationHandler {
        private final Object target;

        GuardHandler(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                if ("reportSizeConfigurations".equals(method.getName()) && cause instanceof IllegalArgumentException) {
                    if (HiddenApi.INSTANCE.isEnabled()) {
                        Log.w(HiddenApi.TAG, "ignored reportSizeConfigurations failure", cause);
                    }
                    return null;
                }
                throw cause;
            }
        }
    }
}
