package app.crash.guard;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.crash.guard.guard.HiddenApi;
import app.hidden.reflect.CallbackSetter;
import app.hidden.reflect.ThreadAccess;

/**
 * Stops the crash the system schedules for a service started with startForegroundService that did
 * not call startForeground in time; other scheduled crashes go through unchanged.
 */
public final class ServiceHook {
    public static final ServiceHook INSTANCE = new ServiceHook();

    /** ActivityThread.H.SCHEDULE_CRASH. */
    public static final int SCHEDULE_CRASH = 134;

    private boolean installed;

    private ServiceHook() {
    }

    public synchronized boolean install() {
        if (installed) {
            return true;
        }
        Handler handler = ThreadAccess.INSTANCE.getMainHandler();
        installed = handler != null && CallbackSetter.INSTANCE.setCallback(handler, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return isForegroundServiceCrash(msg);
            }
        });
        if (HiddenApi.INSTANCE.isEnabled()) {
            Log.i(HiddenApi.TAG, "service hook " + (installed ? "installed" : "not installed"));
        }
        return installed;
    }

    static boolean isForegroundServiceCrash(Message msg) {
        if (msg.what != SCHEDULE_CRASH) {
            return false;
        }
        Object text = msg.obj;
        boolean matched = text instanceof String && ((String) text).contains("startForeground");
        if (matched && HiddenApi.INSTANCE.isEnabled()) {
            Log.w(HiddenApi.TAG, "ignored scheduled crash: " + text);
        }
        return matched;
    }
}
