package app.gallery.guide.item.app;

/**
 * The item an album screen was opened for, e.g. a template slot to fill.
 */
public interface BaseItem {
    String getId();
}
