package app.core.face.resource.material.api.model.data;

import java.util.ArrayList;
import java.util.List;

import app.core.face.resource.material.entity.EventTracker.sticker.AppContext2;

/** A category of a template tab and its templates. */
public class TemplateCategory {
    public final String name;
    public final List<AppContext2> items = new ArrayList<>();

    public TemplateCategory(String name) {
        this.name = name;
    }

    public List<AppContext2> getItems() {
        return items;
    }
}
