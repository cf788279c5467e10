package app.core.base.common;

/** Whether the edit page may finish in place (it was opened inside the app, not from a link). */
public class Preconditions2 {
    public static final Preconditions2 instance = new Preconditions2();

    public boolean openedFromLink;

    public boolean isOk() {
        return !openedFromLink;
    }
}
