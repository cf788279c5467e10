package app.core.common.data.model.util;

/** One of the home card's top links: its id, title, icon and the address it opens. */
public class HomeCardTopLink {
    public String id;
    public String name;
    public String iconUrl;
    public String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getUrl() {
        return url;
    }
}
