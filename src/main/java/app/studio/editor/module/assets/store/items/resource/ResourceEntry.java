package app.studio.editor.module.assets.store.items.resource;

/** A store resource a template node uses, by name. */
public class ResourceEntry {
    public String name;

    public String getName() {
        return name;
    }
}
