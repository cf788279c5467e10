/*
 * Lazily builds one shared IdProvider through OaidSupplierFactory and reads the id through it off
 * the main thread. getId rejects a null context and main-thread calls, runs init, then delegates
 * to the provider, turning any exception into null. The initialized flag stops a null provider
 * from causing another factory call.
 */
package app.cache.id;

import android.content.Context;
import android.os.Looper;

import app.cache.core.id.supplier.OaidSupplierFactory;

public class IdManager {

    public static IdProvider provider;
    public static boolean initialized;

    public IdManager() {

    }

    public synchronized static String getId(Context context) {

        if (context == null) {
            throw new RuntimeException("Context is null");
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        init(context);

        if (provider != null) {
            try {
                return provider.fetchId(context);
            } catch (Exception ex) {
                return null;
            }
        }
        return null;
    }

    public static void init(Context context) {
        // The unlocked check skips locking once set up, and the recheck under the class lock lets
        // only one thread call the factory.
        if (provider == null && !initialized) {
            synchronized (IdManager.class) {
                if (provider == null && !initialized) {
                    provider = OaidSupplierFactory.fetchId(context);
                    initialized = true;
                }
            }
        }
    }

}
