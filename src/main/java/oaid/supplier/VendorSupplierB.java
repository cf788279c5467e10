/*
 * Fetches an OAID through VendorHelperB, initializing it once per instance before the first
 * lookup. The support flag is passed to ReflectionUtil.invoke before an unsupported device returns
 * null.
 */
package oaid.supplier;

import android.content.Context;
import app.cache.id.IdProvider;
import app.cache.id.oaid.reflect.ReflectionUtil;
import app.cache.id.oaid.vendorb.VendorHelperB;

public class VendorSupplierB implements IdProvider {

    public boolean initialized = false;

    @Override
    public String fetchId(Context context) {
        if (context == null) {
            return null;
        }

        if (!initialized) {
            VendorHelperB.init(context);
            // The flag is set only after init returns, so an init that throws is tried again on
            // the next call.
            initialized = true;
        }

        boolean supported = VendorHelperB.isSupported();
        ReflectionUtil.invoke("getOAID",
                "isSupported", supported);
        if (!supported) {
            return null;
        }
        return VendorHelperB.getOaid(context);
    }
}
