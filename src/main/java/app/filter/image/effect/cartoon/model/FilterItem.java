package app.filter.image.effect.cartoon.model;

/** A cartoon filter of the list: its id (1001 ...) and whether its files are loaded. */
public class FilterItem {
    public int id;
    public boolean loaded;
}
