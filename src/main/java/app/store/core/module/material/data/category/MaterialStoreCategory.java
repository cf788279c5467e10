package app.store.core.module.material.data.category;

/** A category (tab) of the material store: its id, name and title (which may hold a title per language). */
public class MaterialStoreCategory {
    public int id;
    public String name;
    public String title;
    public int categoryId;

    public MaterialStoreCategory(int id, String name, String title) {
        this.id = id;
        this.categoryId = id;
        this.name = name;
        this.title = title;
    }
}
