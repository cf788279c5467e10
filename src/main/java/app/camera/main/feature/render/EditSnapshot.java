package app.camera.main.feature.render;

import app.sticker.layer.EditRendererBean;

/** The page's render settings at one moment, as a step of its history keeps them. */
public class EditSnapshot {
    public final String tag;
    public final EditRendererBean bean;

    public EditSnapshot(String tag, EditRendererBean bean) {
        this.tag = tag;
        this.bean = bean;
    }
}
