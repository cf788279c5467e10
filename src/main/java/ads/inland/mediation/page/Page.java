package ads.inland.mediation.page;

/** One load of an ad position: the page (position) it is for, whether it is on, and its load id. */
public class Page {
    public final String pageName;
    public final boolean enabled;
    public String id;

    public Page(String pageName, boolean enabled) {
        this.pageName = pageName;
        this.enabled = enabled;
    }

    public String getPageName() {
        return pageName;
    }

    public void setId(String id) {
        this.id = id;
    }
}
