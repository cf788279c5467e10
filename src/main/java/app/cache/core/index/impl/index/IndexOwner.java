package app.cache.core.index.impl.index;

/** The index the sections belong to. */
public class IndexOwner {
}
