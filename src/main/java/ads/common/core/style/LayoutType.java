package ads.common.core.style;

/** How a native ad is laid out, by what a click on it does (open a page, download, call). */
public enum LayoutType {
    ICON,
    IMAGE,
    TEXT,
    DEFAULT
}
