package u91cu91cu923u941u932u94du91c.u924u923u91cu941u921u924u924.u91cu923u91cu941u923u921u923u91c.u921u941u930u94bu91cu94bu932u91cu91c.u932u932u94du924u932;

import android.os.Environment;

/**
 * The state of the external storage.
 */
public final class StorageState {
    private StorageState() {
    }

    public static boolean isMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
