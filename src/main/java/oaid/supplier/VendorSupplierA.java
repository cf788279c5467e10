package oaid.supplier;

import android.content.Context;
import app.cache.id.IdProvider;
import app.cache.id.oaid.impla.ProviderImplA;
import app.cache.id.oaid.reflect.ReflectionUtil;

public class VendorSupplierA implements IdProvider {
    @Override
    public String fetchId(Context context) {
        if (context == null) {
            return null;
        }
        // Support comes only from whether the provider reports itself initialized; no init is
        // started here.
        boolean supported = ProviderImplA.isInit();
        // The flag is passed on before the early return, so an unsupported device is reported too.
        ReflectionUtil.invoke("getOAID",
                "isSupported", supported);
        if (!supported) {
            return null;
        }
        return ProviderImplA.getOaid(context);
    }
}
