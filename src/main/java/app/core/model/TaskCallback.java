package app.core.model;

/** A task callback; FilterEditListener adds its result callbacks. */
public interface TaskCallback {
}
