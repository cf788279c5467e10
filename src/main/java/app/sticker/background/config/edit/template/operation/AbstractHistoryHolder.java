package app.sticker.background.config.edit.template.operation;

import app.ui.data.ScreenNode;

/** The presenter of the template operation screen. */
public interface AbstractHistoryHolder {
    void onTemplateSelected(ScreenNode template);

    ScreenNode getCurrentTemplate();

    void onShow();

    void onItemSelected(TemplateItem item);

    void close();

    void onConfirmClick();
}
