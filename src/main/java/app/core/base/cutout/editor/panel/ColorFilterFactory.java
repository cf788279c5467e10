package app.core.base.cutout.editor.panel;

import app.core.base.cutout.resource.online.data.model.MaterialItem;

/** The material panel's listener. */
public interface ColorFilterFactory {
    void onShow();

    void confirm();

    void onItemClick(MaterialItem item);

    void close();
}
