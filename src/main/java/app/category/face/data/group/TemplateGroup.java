package app.category.face.data.group;

import java.util.ArrayList;
import java.util.List;

import app.core.face.resource.material.entity.EventTracker.sticker.AppContext2;

/** A group of the template server's templates. */
public class TemplateGroup {
    public final List<AppContext2> items = new ArrayList<>();

    public List<AppContext2> getItems() {
        return items;
    }
}
