package app.main.core.feature.display.fragment;

import androidx.fragment.app.Fragment;

/** A store page: a fragment that knows whether its data has started loading. */
public class StorePageFragment extends Fragment {
    public boolean loading;

    public boolean isReady() {
        return loading;
    }

    public void setLoadingState(boolean loading) {
        this.loading = loading;
    }
}
