package app.store.core.module.material.data.sticker.model;

/** One sticker (material) of a store tab: its id and, once downloaded, its file. */
public class WordicItem {
    public String id;
    public String filePath;
    public int progress;

    public WordicItem(String id) {
        this.id = id;
    }
}
