package sdk.ads.camera.module;

import android.content.Context;

import app.ads.camera.module.ModuleContextHolder;

/**
 * The partner apps this build may be shipped as; a variant is on when the running app is that
 * app (its package is the variant's package).
 */
public final class AppVariant {
    private AppVariant() {
    }

    public enum Variant {
        PICKU
    }

    public static boolean isEnabled(Variant variant) {
        Context context = ModuleContextHolder.getContext();
        return context != null && ModuleContextHolder.getPackageName(ModuleContextHolder.AppContext2.valueOf(variant.name()))
                .equals(context.getPackageName());
    }
}
