/*
 * Static helpers that return device identifiers by delegating each call to DataCache; none of them
 * reads its Context argument.
 */
package app.cache.ipc;

import android.content.Context;

import java.util.List;

import app.base.info.DataCache;
import app.ads.camera.module.StringDecryptor;

@Deprecated
public class DeviceIdentifiers {

    // the decoded values are not kept
    static {
        // These calls run once, when the class is first initialized, so they happen before any of
        // its methods first returns.
        StringDecryptor.decrypt("Ew0=");
        StringDecryptor.decrypt("AgY=");
        StringDecryptor.decrypt("AgI=");
        StringDecryptor.decrypt("FQ0=");
        StringDecryptor.decrypt("Bho=");
        StringDecryptor.decrypt("FQE=");
    }

    public static String getDeviceId(Context context) {
        return DataCache.getCachedId();
    }

    public static List<String> getIdList(Context context) {
        return DataCache.loadIdList();
    }
    public static final String getStoredId(Context context) {
        return DataCache.loadStoredId();
    }
}
