package app.main.core.ui.cutout.settings.blend;

/** The blend settings of a preview entry (PreviewItem.toastUtil). */
public class PreviewBlendSettings {
    /** A copy for another preview entry (PreviewItem.copy). */
    public PreviewBlendSettings copy() {
        return new PreviewBlendSettings();
    }
}
