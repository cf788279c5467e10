package app.sticker.background.config.util;

import java.util.ArrayList;
import java.util.List;

import app.core.face.resource.material.entity.EventTracker.sticker.AppContext2;

/** The template materials offered in the template screen's edit mode. */
public final class EditModeTemplates {
    public static final EditModeTemplates INSTANCE = new EditModeTemplates();

    private final List<AppContext2> list = new ArrayList<>();

    private EditModeTemplates() {
    }

    public List<AppContext2> getList() {
        return list;
    }
}
