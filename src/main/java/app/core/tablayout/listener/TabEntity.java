package app.core.tablayout.listener;

/** One tab of a tab strip: its title and its icons (0 for none). */
public interface TabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
