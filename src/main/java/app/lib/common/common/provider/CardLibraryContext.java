package app.lib.common.common.provider;

/** The card library's context component. */
public interface CardLibraryContext {
}
