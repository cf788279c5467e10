package app.template.select;

import app.config.loader.model.AppContext2;

/** Told which template the template list picked. */
public interface OnTemplateHandleListener {
    void setTemplate(AppContext2 template);
}
