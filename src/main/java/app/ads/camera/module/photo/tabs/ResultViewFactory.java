package app.ads.camera.module.photo.tabs;

import android.content.Context;

import app.material.tabs.GlideResultView;
import app.material.tabs.GeneralResultViewBase;
import app.material.tabs.GeneralResultView;

import kotlin.jvm.internal.Intrinsics;

public final class ResultViewFactory {
    // the age setting has its own view, every other function type gets the general one
    public static final GeneralResultViewBase create(Context context, String functionType) {
        // Exact string match, so any other value, null included, gets GeneralResultView.
        return Intrinsics.areEqual(functionType, "age_set")
                ? new GlideResultView(context, functionType) : new GeneralResultView(context, functionType);
    }
}
