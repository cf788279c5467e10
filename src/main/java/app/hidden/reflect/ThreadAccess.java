package app.hidden.reflect;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches the process's ActivityThread and its main-thread handler through reflection.
 */
public final class ThreadAccess {
    public static final ThreadAccess INSTANCE = new ThreadAccess();

    private ThreadAccess() {
    }

    /** The current ActivityThread, or null when it can't be reached. */
    public Object getActivityThread() {
        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method method = clazz.getDeclaredMethod("currentActivityThread");
            method.setAccessible(true);
            return method.invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }

    /** ActivityThread's "mH" handler, which runs the activity and service lifecycle messages. */
    public Handler getMainHandler() {
        Object thread = getActivityThread();
        if (thread == null) {
            return null;
        }
        try {
            Field field = thread.getClass().getDeclaredField("mH");
            field.setAccessible(true);
            Object handler = field.get(thread);
            return handler instanceof Handler ? (Handler) handler : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
