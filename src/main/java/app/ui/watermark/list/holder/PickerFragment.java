package app.ui.watermark.list.holder;

import androidx.fragment.app.Fragment;

/** The material picker under the cutout page; shows the page's current selection. */
public class PickerFragment extends Fragment {
    public int selection = -1;

    public void setSelection(int selection) {
        this.selection = selection;
    }

    /** The image the picker edits; a new image drops the selection. */
    public app.cutout.core.ui.editor.sticker.model.CutoutItem image;

    public void resetEditMode(app.cutout.core.ui.editor.sticker.model.CutoutItem image) {
        this.image = image;
        this.selection = -1;
    }

    /** The data the picker shows (the editor's chosen layer). */
    public Object data;

    public void bind(Object data) {
        this.data = data;
    }

    /** The picker's view, made for a panel that holds it without a fragment manager. */
    public android.view.View createView(android.view.LayoutInflater inflater) {
        return onCreateView(inflater, null, null);
    }

    /** The studio sticker editor's lock, following the handled layer's visibility. */
    public boolean locked;

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** Shows the data again after the editor changed it. */
    public void refreshAdapter() {
        bind(data);
    }
}
