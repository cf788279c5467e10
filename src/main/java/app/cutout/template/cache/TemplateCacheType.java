package app.cutout.template.cache;

/**
 * Two contexts, HOME_TEMPLATE and DISCOVER.
 */
public enum TemplateCacheType {
    HOME_TEMPLATE,
    DISCOVER;

    TemplateCacheType() {
    }
}
