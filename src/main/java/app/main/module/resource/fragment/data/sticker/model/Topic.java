package app.main.module.resource.fragment.data.sticker.model;

import java.util.List;

/** A topic of a resource tab: its id, its title and its stickers. */
public interface Topic {
    int id();

    String name();

    List<AppContext2> stickers();
}
