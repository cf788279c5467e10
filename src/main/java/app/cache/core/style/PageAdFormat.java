package app.cache.core.style;

/** An ad format whose strategy a page loads (PageLoader); its name names its built-in strategy. */
public class PageAdFormat {
    public final String name;

    public PageAdFormat(String name) {
        this.name = name;
    }
}
