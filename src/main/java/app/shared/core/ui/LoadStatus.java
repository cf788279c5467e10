package app.shared.core.ui;

/** The load state a list's footer shows. */
public enum LoadStatus {
    NONE,
    LOADING,
    COMPLETE,
    NO_DATA,
    ERROR
}
