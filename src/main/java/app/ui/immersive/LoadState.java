/*
 * Names the states the list's loading footer can show.
 */
package app.ui.immersive;

public enum LoadState {
    LOADING,
    NO_DATA,
    NET_ERROR,
    COMPLETE,
    NONE;

    private LoadState() {
    }
}
