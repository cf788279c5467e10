package app.ui.immersive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Defers onLazyLoad until the fragment is visible. The start, stop and visibility hooks reach
 * subclasses only after data has loaded.
 */
public class LazyVisibleFragment extends BaseContentFragment {
    public boolean isDataLoaded = false;
    public boolean lazyLoad = true;
    /**
     * -1 means setUserVisibleHint has not been called, so getUserVisibleHint decides. Otherwise 1
     * means visible and 0 means hidden.
     */
    public int visibleHint = -1;
    public FrameLayout contentLayout;
    public Bundle savedBundle;
    public boolean isStarted = false;

    public void onLazyLoad(Bundle savedInstanceState) {
    }

    public View onCreateLazyView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onLazyStart() {
    }

    public void onLazyStop() {
    }

    public void onInvisibleToUser() {
    }

    public void onVisibleToUser() {
    }

    public void onLazyDestroyView() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleHint = isVisibleToUser ? 1 : 0;
        // If the hint arrives before the view exists, loading waits for initViews, which reads
        // visibleHint.
        if (isVisibleToUser && this.getRootView() != null) {
            if (this.isDataLoaded) {
                this.onVisibleToUser();
            } else {
                // The flag is set before onLazyLoad so that loading runs once.
                this.isDataLoaded = true;
                this.onLazyLoad(this.savedBundle);
                this.onVisibleToUser();
            }
        }

        // Runs after the load above, so the first visible hint also triggers onLazyStart.
        if (this.isDataLoaded && this.getRootView() != null) {
            if (isVisibleToUser) {
                this.isStarted = true;
                this.onLazyStart();
            } else {
                this.isStarted = false;
                this.onLazyStop();
            }
        }

    }

    @Override
    @Deprecated
    public final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        this.savedBundle = savedInstanceState;
        Bundle args = this.getArguments();
        if (args != null) {
            // This argument can turn off lazy loading for a single instance.
            this.lazyLoad = args.getBoolean("intent_boolean_lazyLoad", this.lazyLoad);
        }

        boolean visible;
        if (this.visibleHint == -1) {
            visible = this.getUserVisibleHint();
        } else {
            visible = this.visibleHint == 1;
        }

        if (this.lazyLoad) {
            if (visible && !this.isDataLoaded) {
                this.isDataLoaded = true;
                this.onLazyLoad(savedInstanceState);
            } else {
                // Not visible yet: show a placeholder container and defer loading.
                LayoutInflater inflater = this.layoutInflater;
                if (inflater == null) {
                    inflater = LayoutInflater.from(this.getAppContext());
                }

                // The placeholder becomes the root, and the real layout is swapped into it later
                // through setContentView.
                this.contentLayout = new FrameLayout(inflater.getContext());
                View view = this.onCreateLazyView(inflater, this.contentLayout);
                if (view != null) {
                    this.contentLayout.addView(view);
                }

                this.contentLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                // super is called to bypass this class's override and install the placeholder
                // itself as the root.
                super.setContentView(this.contentLayout);
            }
        } else {
            this.isDataLoaded = true;
            this.onLazyLoad(savedInstanceState);
        }

    }

    @Override
    @Deprecated
    public final void onPause() {
        super.onPause();
        if (this.isDataLoaded) {
            this.onInvisibleToUser();
        }

    }

    @Override
    @Deprecated
    public final void onStart() {
        super.onStart();
        // isStarted prevents a second onLazyStart when both the hint and onStart fire.
        if (this.isDataLoaded && !this.isStarted && this.getUserVisibleHint()) {
            this.isStarted = true;
            this.onLazyStart();
        }

    }

    @Override
    @Deprecated
    public final void onStop() {
        super.onStop();
        if (this.isDataLoaded && this.isStarted && this.getUserVisibleHint()) {
            this.isStarted = false;
            this.onLazyStop();
        }

    }

    @Override
    @Deprecated
    public final void onResume() {
        super.onResume();
        if (this.isDataLoaded && this.getUserVisibleHint()) {
            this.onVisibleToUser();
        }

    }

    @Override
    @Deprecated
    public void onDestroyView() {
        super.onDestroyView();
        if (this.isDataLoaded) {
            this.onLazyDestroyView();
        }

        // Reset so that a recreated view loads again.
        this.isDataLoaded = false;
    }

    @Override
    public void setContentView(int layoutRes) {
        // Once the placeholder root has a parent, new content goes inside it. Before that, the
        // content becomes the root itself.
        if (this.lazyLoad && this.getRootView() != null && this.getRootView().getParent() != null) {
            this.contentLayout.removeAllViews();
            View view = this.layoutInflater.inflate(layoutRes, this.contentLayout, false);
            this.contentLayout.addView(view);
        } else {
            super.setContentView(layoutRes);
        }

    }

    @Override
    public void setContentView(View view) {
        if (this.lazyLoad && this.getRootView() != null && this.getRootView().getParent() != null) {
            this.contentLayout.removeAllViews();
            this.contentLayout.addView(view);
        } else {
            super.setContentView(view);
        }

    }
}
