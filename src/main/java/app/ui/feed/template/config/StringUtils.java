package app.ui.feed.template.config;

/** Which parts the template home shows: its banner, its category tags and its trick pictures (no setting in the tree turns one off). */
public final class StringUtils {
    public static final StringUtils helper = new StringUtils();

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
