package app.widget;

import android.app.Activity;

import app.gallery.guide.item.model.GuideConfig;
import kotlin.jvm.internal.Intrinsics;

/**
 * Entry to the photo picker: opens MediaSelectActivity with a picker configuration; what happens
 * with the picked photos is set in the configuration (its result callback).
 */
public final class ShareIntents {
    public static final ShareIntentBuilder INSTANCE = new ShareIntentBuilder();

    private ShareIntents() {
    }

    public static final class ShareIntentBuilder {
        ShareIntentBuilder() {
        }

        /** Opens the picker for {@code config}; the result comes back under its request code. */
        public final void start(Activity activity, GuideConfig config) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(config, "config");
            MediaSelectActivity.companion.start(activity, config);
        }
    }
}
