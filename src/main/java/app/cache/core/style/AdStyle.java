package app.cache.core.style;

/** An ad format whose strategy a page loads (PageLoader); its name names its built-in strategy. */
public class AdStyle {
    public final String name;

    public AdStyle(String name) {
        this.name = name;
    }
}
