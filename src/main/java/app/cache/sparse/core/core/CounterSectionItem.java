package app.cache.sparse.core.core;

/** An item of the stats sections. */
public class CounterSectionItem {
}
