/*
 * Gets an OAID from ProviderImplC after a support check. The check's result goes to
 * ReflectionUtil.invoke before any read, and a null context or no support gives null.
 */
package oaid.supplier;

import android.content.Context;
import app.cache.id.IdProvider;
import app.cache.id.oaid.implc.ProviderImplC;
import app.cache.id.oaid.reflect.ReflectionUtil;

public class VendorSupplierC implements IdProvider {
    @Override
    public String fetchId(Context context) {
        if (context == null) {
            return null;
        }

        // The support check here takes the context.
        boolean supported = ProviderImplC.isSupported(context);
        ReflectionUtil.invoke("getOAID",
                "isSupported", supported);
        if (!supported) {
            return null;
        }
        return ProviderImplC.getOaid(context);
    }
}
