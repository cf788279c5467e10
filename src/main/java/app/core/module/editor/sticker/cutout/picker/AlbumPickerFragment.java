package app.core.module.editor.sticker.cutout.picker;

import androidx.fragment.app.Fragment;

/** The album picker under the editor; refreshed with the editor's picker state. */
public class AlbumPickerFragment extends Fragment {
    public Object state;

    public void onCreated(Object state) {
        this.state = state;
    }
}
