package app.ui.adkit.format.interstitial.util.tracking;

import android.view.View;

import app.ui.base2.BaseScreen;

/** A panel screen that names its layout by getLayoutResId and its height by getTotalHeight. */
public abstract class LayoutPanelScreen<T> extends BaseScreen<T> {

    public int getLayoutResId() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return getLayoutResId();
    }

    /** The height the panel takes in the given root view. */
    public int getTotalHeight(View rootView) {
        return getDragHeight(rootView);
    }

    @Override
    public int getOffset(View view) {
        return getTotalHeight(view);
    }
}
