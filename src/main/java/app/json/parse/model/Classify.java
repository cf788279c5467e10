package app.json.parse.model;

import java.util.List;

/** One category of the material store's classification tree: its id, its name and its child categories. */
public final class Classify {
    public final int id;
    public final String name;
    public final List<Classify> children;

    public Classify(int id, String name, List<Classify> children) {
        this.id = id;
        this.name = name;
        this.children = children;
    }
}
