package app.ui.watermark.list.holder;

import androidx.fragment.app.Fragment;

/** The material picker under the cutout page; shows the page's current selection. */
public class PickerFragment extends Fragment {
    public int selection = -1;

    public void setSelection(int selection) {
        this.selection = selection;
    }

    /** The picker's view, made for a panel that holds it without a fragment manager. */
    public android.view.View createView(android.view.LayoutInflater inflater) {
        return onCreateView(inflater, null, null);
    }
}
