package app.data.content.feed.source.item.entity;

/** A feed tab: its id, name and icon. */
public class AdAttribute {
    public final int id;
    public final String name;
    public final String icon;

    public AdAttribute(int id, String name, String icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    /** With the arguments whose mask bit is set left at their defaults (4: no icon). */
    public AdAttribute(int id, String name, String icon, int mask, Object marker) {
        this(id, name, (mask & 4) != 0 ? null : icon);
    }
}
