package app.cache.storage;

/**
 * Where a feature-recommendation page may be shown: on the first page, or when leaving the cutout
 * editor or the grow-old page.
 */
public enum ExitPageType {
    TYPE_FIRST_PAGE,

    TYPE_EXIT_CUTOUT,

    TYPE_EXIT_GROW_OLD
}
