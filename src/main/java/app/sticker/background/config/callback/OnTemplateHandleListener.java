package app.sticker.background.config.callback;

import app.config.loader.model.TemplateListItem;
import app.ui.data.ScreenNode;

/**
 * The guide screens' template listener, handed to their template list: a template picked there
 * is the screen's new node.
 */
public interface OnTemplateHandleListener extends app.template.select.OnTemplateHandleListener {
    void onNodeChanged(ScreenNode node);

    @Override
    default void setTemplate(TemplateListItem template) {
        onNodeChanged(template);
    }
}
