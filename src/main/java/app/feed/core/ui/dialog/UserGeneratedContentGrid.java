package app.feed.core.ui.dialog;

import androidx.fragment.app.DialogFragment;

/** The dialog the template list shows when its head is dismissed. */
public class UserGeneratedContentGrid extends DialogFragment {
    public static UserGeneratedContentGrid newInstance() {
        return new UserGeneratedContentGrid();
    }
}
