package app.main.core.ui.cutout.settings.blend;

/** The blend settings of a preview entry (PreviewItem.toastUtil). */
public class ToastUtil {
    /** A copy for another preview entry (PreviewItem.copy). */
    public ToastUtil copy() {
        return new ToastUtil();
    }
}
