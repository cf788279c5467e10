package app.sticker.background.config.edit.template.operation;

import app.core.face.resource.material.entity.EventTracker.sticker.AppContext2;

/** A template material picked in the edit mode strip, and whether it must be unlocked first. */
public class TemplateItem {
    public AppContext2 material;
    public boolean needUnlock;
}
