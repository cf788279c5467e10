package app.photo.core.ui.cutout.helper;

/** The value kept while the transition shows; cleared when it is left. */
public final class TransitionValueHolder {
    public static Object value;

    private TransitionValueHolder() {
    }

    public static void setValue(Object value) {
        TransitionValueHolder.value = value;
    }
}
