package app.photo.core.ui.cutout.helper;

/** The value kept while the transition shows; cleared when it is left. */
public final class PrefsHelper {
    public static Object value;

    private PrefsHelper() {
    }

    public static void setValue(Object value) {
        PrefsHelper.value = value;
    }
}
