package app.cutout.template.cache;

/**
 * Two contexts, HOME_TEMPLATE and DISCOVER.
 */
public enum AppContext2 {
    HOME_TEMPLATE,
    DISCOVER;

    AppContext2() {
    }
}
