package app.filter.core.data.source.cache.loader;

/** A loader of an unpacked filter of the catalogue. */
public interface FilterLoader {
}
