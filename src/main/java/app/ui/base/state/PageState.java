/*
 * Defines six constants naming page states, from LOADING to COMPLETE.
 */
package app.ui.base.state;

public enum PageState {
    LOADING,
    EMPTY,
    EMPTY_NO_TRY,
    ERROR,
    NO_NET,
    COMPLETE;
    PageState() {
    }
}
