package app.filter.core.data.source.cache;

/** A category of the filter catalogue: id, name, description, icon, banner and its number of filters. */
public final class FilterCategory {
    public final int classifyId;
    public final String classifyName;
    public final String classifyDesc;
    public final String classifyIcon;
    public final String classifyBanner;
    public final int filterCount;

    public FilterCategory(int classifyId, String classifyName, String classifyDesc, String classifyIcon,
                       String classifyBanner, int filterCount) {
        this.classifyId = classifyId;
        this.classifyName = classifyName;
        this.classifyDesc = classifyDesc;
        this.classifyIcon = classifyIcon;
        this.classifyBanner = classifyBanner;
        this.filterCount = filterCount;
    }

    /** The category's name, as the filter panel's group tabs read it. */
    public String getName() {
        return classifyName;
    }
}
