package app.ui.feed.template.config;

/** Which parts the template home shows: its banner, its category tags and its trick pictures (no setting in the tree turns one off). */
public final class TemplateHomeSections {
    public static final TemplateHomeSections helper = new TemplateHomeSections();

    public boolean isEnabled() {
        return true;
    }

    public boolean isTagEnabled() {
        return true;
    }

    public boolean isTrickEnabled() {
        return true;
    }
}
