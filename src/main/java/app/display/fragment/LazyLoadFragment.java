/*
 * Gates a page's first data load and its visible-and-resumed callback on the fragment lifecycle
 * and the user-visible hint. onViewCreated runs loadData once per instance and marks the view
 * ready. onResume and setUserVisibleHint then set resumed and call onResume2 only when data is
 * loaded and the view exists, and for onResume only when the page is also visible. Pausing, hiding
 * or destroying the view clears resumed, and destroying the view or fragment clears viewReady.
 */
package app.display.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class LazyLoadFragment extends Fragment {

    public volatile boolean dataLoaded;
    public boolean enabled;
    public boolean resumed;
    public boolean viewReady;

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        this.viewReady = false;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        this.viewReady = false;
        this.resumed = false;
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        if (canLoad()) {
            this.resumed = true;
            onResume2();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // dataLoaded is never reset, so a view recreated after onDestroyView does not call
        // loadData again.
        if (!this.dataLoaded) {
            loadData();
            this.dataLoaded = true;
        }
        this.viewReady = true;
    }

    @Override // androidx.fragment.app.Fragment
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            this.resumed = false;
        } else if (dataLoaded && viewReady) {
            this.resumed = true;
            onResume2();
        }
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    public final boolean isVisibleResumed() {
        return this.resumed;
    }

    public void loadData() {
    }

    public final boolean canLoad() {
        // All three must hold: a hidden page whose view and data are ready still returns false.
        return this.dataLoaded && getUserVisibleHint() && this.viewReady;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /** Runs on a resume that may load; a page refreshes what changed while it was away. */
    public void onResume2() {
        refreshIfChanged();
    }

    public void refreshIfChanged() {
    }

    /** The page's reload, from its error view. */
    public void onRetry() {
    }
}
