package app.photo.editor.core.cutout.helper;

/** Holds the key of the background that is waiting to be applied (the empty key for none). */
public class PendingBackgroundHolder {
    public String pendingKey;
}
