/*
 * Gets an OAID from ProviderImplD after a support check. The check's result goes to
 * ReflectionUtil.invoke first, and a null context or no support gives null.
 */
package oaid.supplier;

import android.content.Context;
import app.cache.id.IdProvider;
import app.cache.id.oaid.impld.ProviderImplD;
import app.cache.id.oaid.reflect.ReflectionUtil;

public class VendorSupplierD implements IdProvider {
    @Override
    public String fetchId(Context context) {
        if (context == null) {
            return null;
        }

        // This support check takes no context; only the OAID read uses it.
        boolean supported = ProviderImplD.isSupported();
        ReflectionUtil.invoke("getOAID",
                "isSupported", supported);
        if(!supported) {
            return null;
        }
        return ProviderImplD.getOaid(context);
    }
}
