package app.main.core.ui.home.feed.track;

import app.material.model.MaterialBean;
import app.main.core.feed.widget.ItemCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback for showing and hiding MaterialBean records on top of ItemCallback.
 */
public interface MaterialVisibilityCallback extends ItemCallback {

    // Kotlin default-method holder; it only checks its arguments.
    final class Companion {

        /**
         * Only fails fast when the receiver or the record is null.
         */
        public static void checkParams(MaterialVisibilityCallback this_, MaterialBean record) {
            Intrinsics.checkNotNullParameter(this_, "this");
            Intrinsics.checkNotNullParameter(record, "record");
        }
    }

    void showItem(MaterialBean record, boolean focus);

    void hideItem(MaterialBean record);

}
