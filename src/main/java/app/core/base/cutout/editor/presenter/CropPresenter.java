package app.core.base.cutout.editor.presenter;

import app.lib.model.EditParams;

/** The compare view's state: the params it shows the picture with. */
public class CropPresenter {
    public EditParams params;

    public void restore(EditParams params) {
        this.params = params;
    }
}
