package app.cache.util.common;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

import app.cache.util.AppFacade;

/**
 * Names the process this code runs in. The static helpers work out the name once, from the
 * platform (API 28+) or from the running-process list, and cache it.
 */
public interface ProcessNameResolver {

    final class Holder {
        static volatile String processName;

        private Holder() {
        }
    }

    /** The current process name, e.g. "com.example" or "com.example:remote"; "" if unknown. */
    static String getProcessName() {
        String name = Holder.processName;
        if (name != null) {
            return name;
        }
        name = lookUp();
        if (name == null) {
            return "";
        }
        Holder.processName = name;
        return name;
    }

    static String getCurrentProcessName() {
        return getProcessName();
    }

    static String resolve() {
        return getProcessName();
    }

    static String get() {
        return getProcessName();
    }

    static String lookUp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (name != null && !name.isEmpty()) {
                return name;
            }
        }
        try {
            Context context = AppFacade.getContext();
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
            return context.getPackageName();
        } catch (Exception e) {
            return null;
        }
    }
}
