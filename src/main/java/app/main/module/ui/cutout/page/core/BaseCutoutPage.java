package app.main.module.ui.cutout.page.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A page of the cutout screen: inflates its layout once, keeps the root view, the listener its
 * host gave it and the style (which cutout, source and page it was opened for), and follows the
 * host's lifecycle.
 *
 * @param <L> what the page reports to its host
 */
public abstract class BaseCutoutPage<L> {

    public View rootView;
    public L listener;
    public StyleInfo styleInfo;

    /** Layout of the page. */
    public abstract int getLayoutId();

    /** Inflates the page into {@code parent} (not attached) and binds it; later calls return the same view. */
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), parent, false);
            onViewCreated();
        }
        return rootView;
    }

    /** Called once, right after the root view was inflated. */
    public void onViewCreated() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** Whether the host may leave on a back press now. */
    public boolean onBackPressed() {
        return true;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public L getListener() {
        return listener;
    }

    public void setStyleInfo(StyleInfo styleInfo) {
        this.styleInfo = styleInfo;
    }

    /** Where a page was opened from, sent along with its events. */
    public static class StyleInfo {
        public String cutoutId;
        public String sourceId;
        public String pageId;
        public String extra;

        public StyleInfo(String cutoutId, String sourceId, String pageId, String extra) {
            this.cutoutId = cutoutId;
            this.sourceId = sourceId;
            this.pageId = pageId;
            this.extra = extra;
        }
    }
}
