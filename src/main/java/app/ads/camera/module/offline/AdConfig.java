package app.ads.camera.module.offline;

import android.content.Context;

import app.ads.camera.module.nativead.provider.ContextProvider;

/** The offline ads' configuration holder: it keeps the application context they work with. */
public final class AdConfig implements ContextProvider {
    private static volatile AdConfig instance;

    private final Context context;

    private AdConfig(Context context) {
        this.context = context;
    }

    public static AdConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (AdConfig.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    instance = new AdConfig(app == null ? context : app);
                }
            }
        }
        return instance;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
