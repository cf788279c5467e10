package app.pager;

import androidx.fragment.app.Fragment;

import app.common.ui.BackgroundCutoutPanel;

/** The background tabs panel: the tab of a kind is chosen after a background is picked. */
public class TabbedPanelFragment extends Fragment implements BackgroundCutoutPanel {
    public int selectedTab = -1;
    public String selectedKind;

    public void applyKind(int tab, String kind) {
        selectedTab = tab;
        selectedKind = kind;
    }
}
