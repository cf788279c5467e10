/*
 * Static entry point that forwards every call to the UpdateReceiver singleton. init runs the
 * receiver's setup on the first call only, configure hands it a handler and two callbacks, start
 * configures it with defaults for the calling app, and checkUpdate asks it to check.
 */
package app.update;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

import app.cache.AppUpdateRecord;
import app.lifecycle.FallbackHandler;
import app.lifecycle.UpdateReceiver;
import app.lifecycle.UpdateReceiver.NoUpdateToast;
import app.ads.provider.AdProvider;

public class UpdateManager {
    public static boolean initialized;

    public static void init(Application app, AdProvider provider) {
        // The flag is tested and set under the class lock so two concurrent first calls cannot
        // both get through; the receiver's init itself runs outside the lock.
        synchronized (UpdateManager.class) {
            if (initialized) {
                return;
            }
            initialized = true;
        }
        UpdateReceiver.getInstance().init(app, provider);
    }

    public static void configure(Context app, String reportPkg, @NonNull BaseUpdateHandler handler,
                            ResultCallback<List<AppUpdateRecord>> listener,
                            @NonNull ResultCallback<Context> emptyListener) {
        UpdateReceiver.getInstance().configure(app, reportPkg, handler, listener, emptyListener);
    }

    public static void start(Context app) {
        // Uses the app's own package name, no result listener, a FallbackHandler and a no-update
        // toast as the empty-result callback.
        configure(app, app.getPackageName(), new FallbackHandler(app), null, new NoUpdateToast(app));
    }

    public static void checkUpdate() {
        UpdateReceiver.getInstance().checkUpdate();
    }
}
