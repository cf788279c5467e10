package app.ads.camera.module.ad;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import ad.flow.nativead.sdk.core.bean.AdItem;
import ads.inland.mediation.adapter.base.AdSourceBase;

/**
 * The native banners of a list: the placements, the list they are put in and where. No ad
 * network answers here, so no banner loads and none is put in.
 */
public class ListNativeBanners {
    public final Context context;
    public final String label;
    public final Callback callback;
    public final RecyclerView recyclerView;
    public boolean visible;
    public boolean paused;
    public int dataStartPosition;
    public final java.util.Set<Integer> shown = new java.util.HashSet<>();

    public interface Callback {
        void onLoaded(int position, AdItem item, boolean isAd);

        void onFailed(int position, AdItem item);
    }

    public ListNativeBanners(Context context, int placement, int placeholderLayout, int nextPlacement, int layout, String label,
                     Callback callback, RecyclerView recyclerView) {
        this.context = context;
        this.label = label;
        this.callback = callback;
        this.recyclerView = recyclerView;
    }

    /** Where the banner goes in the list; null while none is loaded. */
    public Integer getMaxRetries() {
        return null;
    }

    public boolean isShareEnabled() {
        return false;
    }

    /** The loaded banner's source; null while none is loaded. */
    public AdSourceBase getAdInfo() {
        return null;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        shown.clear();
    }

    public void reset() {
        shown.clear();
    }

    public void setDataStartPosition(int position) {
        dataStartPosition = position;
    }

    public void markAdShown(int position) {
        shown.add(position);
    }
}
