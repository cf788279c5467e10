package app.core.base.cutout.editor.edit.watermark;

/** The watermark chosen: a locked one needs unlocking before it is applied. */
public class WatermarkConfig {
    public boolean locked;

    public boolean needsUnlock() {
        return locked;
    }
}
