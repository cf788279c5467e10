package app.core.module.editor.sticker.cutout.data;

import app.sticker.background.config.TemplateItem;

/** The editor's current item: its name and the template waiting to be applied. */
public class CurrentEditItem {
    public String name;
    public TemplateItem pendingItem;
}
