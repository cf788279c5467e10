/*
 * Stand-in for the vendor's closed module host (modular.host.core): the router of one module.
 * There is no module process to deliver to, so each call is written to the log.
 */
package modular.host.core.client.ipc.router;

import android.os.Bundle;
import android.util.Log;

public final class ModuleRouter {
    private static final String TAG = "ModuleRouter";
    public final String module;

    public ModuleRouter(String module) {
        this.module = module;
    }

    public void sendToModule(int eventId, Bundle data) {
        Log.i(TAG, module + " event " + eventId + " " + data);
    }

    public void logEvent(String from, String to, String tag) {
        Log.i(TAG, module + " log " + from + " -> " + to + " " + tag);
    }

    public void setCamera(String camera, int currentVersion, int versionCode) {
        Log.i(TAG, module + " camera " + camera + " " + currentVersion + "/" + versionCode);
    }

    public void setFlag(String flag, boolean value, boolean persist) {
        Log.i(TAG, module + " flag " + flag + "=" + value + (persist ? " (kept)" : ""));
    }

    /** A module as the host sees it: whether it is switched on, and its router. */
    public static final class ModuleFront {
        public final ModuleRouter router;
        public volatile boolean enabled;

        public ModuleFront(String name) {
            this.router = new ModuleRouter(name);
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public ModuleRouter getInstance() {
            return router;
        }
    }
}
