package app.core.base.cutout.element.presenter;

import app.lib.model.EditParams;

/** The preview of the page: the params it shows and how often it redrew. */
public class ElementPresenter {
    public EditParams params;
    public int refreshes;

    public void refresh() {
        refreshes++;
    }

    public void restore(EditParams params) {
        this.params = params;
    }
}
