package app.core.base.common;

/** Whether the edit page may finish in place (it was opened inside the app, not from a link). */
public class EditPageEntryState {
    public static final EditPageEntryState instance = new EditPageEntryState();

    public boolean openedFromLink;

    public boolean isOk() {
        return !openedFromLink;
    }
}
