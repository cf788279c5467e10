package app.main.module.resource.fragment.data.sticker.model;

/** A sticker of a resource tab: its id, picture, level (above 0: paid), lock, and its file once downloaded. */
public interface AppContext2 {
    String id();

    String imagePath();

    int level();

    /** Already usable (downloaded), so a tap selects it instead of downloading. */
    boolean isLocked();

    void setPath(String path);

    void setDone(boolean done);
}
