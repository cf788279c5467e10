package app.edit.core.panel;

import android.content.Context;
import android.graphics.Bitmap;

import app.edit.core.engine.EditLayer;

/** What the editor's panels work on: the picture being edited and the layers over it. */
public interface EditorHost {
    Context getContext();

    /** The picture as it stands (the last committed step). */
    Bitmap getPicture();

    /** Shows {@code bitmap} in place of the picture without keeping it. */
    void preview(Bitmap bitmap);

    /** Drops a preview: the picture shows again. */
    void cancelPreview();

    /** Makes {@code bitmap} the picture, as a new step that can be undone. */
    void commit(Bitmap bitmap);

    /** Lays a sticker or a text over the picture. */
    void addLayer(EditLayer layer);

    /** Closes the open panel. */
    void closePanel();
}
