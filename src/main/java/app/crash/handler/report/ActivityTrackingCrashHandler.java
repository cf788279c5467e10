package app.crash.handler.report;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.ads.camera.module.StringDecryptor;
import app.crash.handler.CrashInfo;
import app.crash.handler.ReportingCrashListener;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityTrackingCrashHandler extends ReportingCrashListener implements Application.ActivityLifecycleCallbacks {

    /*  FIELDS */

    //Maps the window tokens of destroyed activities to their class names.
    public Map<String, String> activityTokens = createLruMap(50);


    /*  CONSTRUCT */
    public ActivityTrackingCrashHandler(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }


    /*  FUNCTIONS */

    //Create a map that keeps to the specified maximum size and removes the least recently used entries.
    public static <K, V> Map<K, V> createLruMap(final int maxSize) {
        return new LinkedHashMap<K, V>((maxSize * 10 / 7), 0.7f, true) {
            @Override
            public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return (size() > maxSize);
            }
        };
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            String token = activity.getWindow().getAttributes().token.toString();
            String name = activity.getClass().getSimpleName();
            activityTokens.put(token, name);
        } catch (Throwable ignored) {}
    }

    @Override
    public void handleCrash(CrashInfo crashInfo, Thread thread, Throwable throwable) {
        if (throwable.getClass().getSimpleName().contains(StringDecryptor.decrypt(""))) {

            String token = null;
            String name = null;

            //find token from error message
            {
                String message = throwable.getMessage();
                int tokenIndex = message.indexOf(StringDecryptor.decrypt("")) + StringDecryptor.decrypt("").length();
                int end = message.indexOf(StringDecryptor.decrypt(""));
                if (tokenIndex >= 0 && end >= 0 && end >= tokenIndex) {
                    token = message.substring(tokenIndex, end);
                }
            }

            //find name from token and report it
            if (token != null) {
                name = activityTokens.get(token);
                Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + name);
                crashInfo.getExtras().put(StringDecryptor.decrypt(""), name);
            }
        }
    }
}
