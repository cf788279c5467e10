package app.crash.handler.report;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ads.camera.module.StringDecryptor;
import app.crash.handler.CrashInfo;
import app.crash.handler.ExceptionHandler;

import java.lang.ref.WeakReference;

/**
 * ExceptionHandler to trace last Activity events.
 */
public class ActivityLogger extends ExceptionHandler implements Application.ActivityLifecycleCallbacks {

	public final static String LOG_KEY = StringDecryptor.decrypt("");
	
	public static int MAX_ENTRIES = 50; 
	public static final Object LOCK = new Object();
	public static String[] entries = new String[MAX_ENTRIES];
	public static int offset = 0;
	public static WeakReference<Activity> currentActivity; 
	
	public Application application; 

	public ActivityLogger(Application app) {
		super();
		this.application = app;
		app.registerActivityLifecycleCallbacks(this);
	}
	
	public static void addEntry(String component, String event) {
        String logEntry = component
                + StringDecryptor.decrypt("")
                + event;
		
		synchronized (LOCK) {
			if (offset >= MAX_ENTRIES) {
				offset = 0;
			}
			
			entries[offset] = logEntry;
			offset++;			
		}
	}
	
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		addEntry(activity.getClass().getSimpleName(), StringDecryptor.decrypt(""));
		currentActivity = new WeakReference<Activity>(activity);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		addEntry(activity.getClass().getSimpleName(), StringDecryptor.decrypt(""));
		
		if (currentActivity != null) {
			if (activity == currentActivity.get()) {
				currentActivity.clear();
				currentActivity = null;
			}
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
		addEntry(activity.getClass().getSimpleName(), StringDecryptor.decrypt(""));		
	}
	
	@Override
	public void onActivityResumed(Activity activity) {
		addEntry(activity.getClass().getSimpleName(), StringDecryptor.decrypt(""));
	}
	
	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}
	
	@Override
	public void onActivityStarted(Activity activity) {
		addEntry(activity.getClass().getSimpleName(), StringDecryptor.decrypt(""));
	}

	@Override
	public void onActivityStopped(Activity activity) {
		addEntry(activity.getClass().getSimpleName(), StringDecryptor.decrypt(""));
	}

	@Override
	public void handleCrash(CrashInfo ctx, Thread t, Throwable e) {
		saveLog(ctx);
	}

	public final void saveLog(CrashInfo ctx)
	{	
		synchronized (LOCK) {
		StringBuilder sb = new StringBuilder();
		try {
			// entries from offset to maxentries prior to crash
			int numEntries = 0;	
			for (int i = offset; i < MAX_ENTRIES; i++) {
				if (entries[i] != null) {
					sb.append(numEntries++).append(StringDecryptor.decrypt("")).append(entries[i]).append(StringDecryptor.decrypt(""));
				}
			}
			// entries from the beginning up to offset
			for (int i = 0; i < offset; i++) {
				if (entries[i] != null) {
					sb.append(numEntries++).append(StringDecryptor.decrypt("")).append(entries[i]).append(StringDecryptor.decrypt(""));
				}
			}

		} catch (Throwable e) {
			;
		}
		
		ctx.getReport().put(LOG_KEY, sb.toString());
		}
	}

	@Override
	public void finishActivity() {
		if (currentActivity != null) {
			Activity a = currentActivity.get();
			if (a != null) {
				a.finish();
				currentActivity = null;
			}
		}
	}

}
