package oaid.supplier;

import android.content.Context;
import app.cache.id.IdProvider;
import app.cache.id.oaid.device.DeviceHelper;
import app.cache.id.oaid.reflect.ReflectionUtil;

/**
 * Caches the helper and its support result after the first call, so init runs once per instance;
 * the fields are not guarded, so concurrent first calls may each run init.
 */
public class DeviceHelperOaidSupplier implements IdProvider {

    public DeviceHelper helper;
    public boolean supported;
    public boolean initialized = false;


    @Override
    public String fetchId(Context context) {
        if (context == null) {
            return null;
        }
        if (!initialized) {
            helper = new DeviceHelper();
            // init reports 1 when the device supports the id
            supported = helper.init(context, null) == 1;
            initialized = true;
        }
        ReflectionUtil.invoke("getOAID",
                "isSupported",
                supported
        );
        // Both the cached init result and the helper's current support check must pass.
        if (supported && helper.isSupported()) {
            return helper.getOaid();
        }
        return null;
    }
}
