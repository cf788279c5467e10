package app.template.select;

import app.config.loader.model.TemplateListItem;

/** Told which template the template list picked. */
public interface OnTemplateHandleListener {
    void setTemplate(TemplateListItem template);
}
