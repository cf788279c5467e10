package app.bean.data;

/** Told when an edit handed to the sticker layout has been applied. */
public interface RenderCallback {
    void onRendered();
}
