package app.editor.camera.module.cutout.panel.guide;

import app.sticker.background.config.CutoutGuideFragment;

/** The template guide page of the cutout editor (entry 22032). */
public class GuideFragment extends CutoutGuideFragment {
    /** The screen tree's enabled flag when it made the page. */
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
