package app.banner.ui.adapter;

/** A favourite template as its cell shows it: id, name, thumbnail, VIP level and badge (1 or 2). */
public final class Template {
    public final String templateId;
    public final String name;
    public final String thumbUrl;
    public final int level;
    public final int showBadge;

    public Template(String templateId, String name, String thumbUrl, int level, int showBadge) {
        this.templateId = templateId;
        this.name = name;
        this.thumbUrl = thumbUrl;
        this.level = level;
        this.showBadge = showBadge;
    }
}
