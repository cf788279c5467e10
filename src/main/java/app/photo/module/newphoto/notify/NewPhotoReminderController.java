package app.photo.module.newphoto.notify;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of the singleton; the only instance is NewPhotoReminderManager, created through Holder.
 */
public abstract class NewPhotoReminderController {

    public static final Companion companion = new Companion(null);
    /**
     * Built when NewPhotoReminderController's class initializes; Holder loads first, so instance is never null.
     */
    public static final NewPhotoReminderController instance = Holder.INSTANCE.getAdStyle();

    public abstract void onStop();

    public abstract void onStart();

    /**
     * 初始化
     */
    public abstract void init(Context context);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Delegates to the static accessor, so both paths return the same object.
         */
        public NewPhotoReminderController getInstance() {
            return NewPhotoReminderController.getInstance();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();
        public static final NewPhotoReminderManager adStyle = new NewPhotoReminderManager();

        public final NewPhotoReminderManager getAdStyle() {
            return adStyle;
        }
    }

    public static NewPhotoReminderController getInstance() {
        return instance;
    }
}
