package ads.cache;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import app.cache.util.AppFacade;
import app.ads.camera.module.StringDecryptor;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class WorkTagChecker {

    public static final String ASSET_KEY;

    public static boolean isEnabled(@NonNull BaseCustomNetWork<?, ?> network) {
        String sourcetag = network.getSourceTag();
        String key = sourcetag + StringDecryptor.decrypt("");
        return Boolean.parseBoolean(AppFacade.getAssetProperty(ASSET_KEY, key, Boolean.TRUE.toString()));
    }
    static {
        StringDecryptor.decrypt("");
        ASSET_KEY = StringDecryptor.decrypt("");
    }

}
