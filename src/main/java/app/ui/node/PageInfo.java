package app.ui.node;

/** A template page as the template screens show it: its title. */
public class PageInfo {
    public String title;
}
