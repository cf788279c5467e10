package app;

/** Resolves a filter named by a deep link (its id) to the filter the app holds for it. */
public interface ModuleFilter {
    String resolve(String filterId);
}
