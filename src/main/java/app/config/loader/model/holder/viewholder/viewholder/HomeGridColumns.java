package app.config.loader.model.holder.viewholder.viewholder;

/** The home grid pager's measures. */
public final class HomeGridColumns {
    /** Entries a grid row holds. */
    public static final int COLUMNS = 4;

    private HomeGridColumns() {
    }

    public static int getColumns() {
        return COLUMNS;
    }
}
