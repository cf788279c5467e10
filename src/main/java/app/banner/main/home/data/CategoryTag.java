package app.banner.main.home.data;

/** A category tag of the home header's double-line tag pager: its name and where a tap leads. */
public final class CategoryTag {
    public final String name;
    public final String link;

    public CategoryTag(String name, String link) {
        this.name = name;
        this.link = link;
    }
}
