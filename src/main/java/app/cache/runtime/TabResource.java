package app.cache.runtime;

/** A resource that a tab lists, named in the tab's display report. */
public interface TabResource {
    String getName();
}
