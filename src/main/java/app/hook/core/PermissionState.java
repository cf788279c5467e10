package app.hook.core;

/**
 * State of a runtime permission, or of a group of permissions taken together.
 */
public enum PermissionState {
    /** Every permission asked about is held. */
    GRANTED,
    /** At least one permission is not held. */
    DENIED
}
