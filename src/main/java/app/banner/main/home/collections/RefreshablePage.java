package app.banner.main.home.collections;

/** A home page that refreshes its list when the header asks. */
public interface RefreshablePage {
    void refresh();
}
