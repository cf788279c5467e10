package app.ads.camera.module.photo.tabs;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class AdRequestHelper {
    // the age setting has its own view, every other function type gets the general one
    public static final TabCallback create(Context context, String functionType) {
        // Exact string match, so any other value, null included, gets GeneralResultView.
        return Intrinsics.areEqual(functionType, "age_set")
                ? new AdEventListener(context, functionType) : new GeneralResultView(context, functionType);
    }
}
