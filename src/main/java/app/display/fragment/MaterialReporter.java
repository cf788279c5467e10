package app.display.fragment;

import kotlin.jvm.internal.Intrinsics;

import com.filter.camera.lite.store.TapItem;

public final class MaterialReporter {

    public final static void report(String ids, String fromSource, int position, String trigger) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        Intrinsics.checkNotNullParameter(fromSource, "fromSource");
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        // An empty id string is never reported.
        if (ids.length() == 0) {
            return;
        }
        TapItem.getInstance().report("material_display", fromSource, ids, position, trigger);
    }
}
