/*
 * RecyclerView adapter for one nested list, identified by its fixed position field, that hands
 * item counts, view types, view creation, binding, ad updates and clicks to a
 * NativeAdAdapterCallback, passing its own position so one callback can serve several child lists.
 * setCallback must run before RecyclerView asks for counts or views, because getItemCount and
 * onCreateViewHolder fail on a null callback while the other methods skip it.
 */
package ads.nativelist.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ad.flow.nativead.sdk.core.bean.AdItem;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final boolean DEBUG = false;

    /**
     * Index of this child list within its parent, not an item index; it is the first argument of
     * every callback call.
     */
    public final int position;
    public NativeAdAdapterCallback callback;

    public NativeAdAdapter(int position) {
        this.position = position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNull(callback);
        return callback.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (null != callback) {
            callback.onBindChildViewHolder(this.position, position, holder);
        }

        // The listener captures the position at bind time, so it keeps reporting that index if
        // items later shift without a rebind.
        holder.itemView.setOnClickListener(v -> onItemClick(NativeAdAdapter.this, position, v));
    }

    @Override
    public int getItemCount() {
        Intrinsics.checkNotNull(callback);
        int childContentCount = callback.getChildCount(this.position);
        if (DEBUG) {
            Log.d("DisplayChildAdapter", Intrinsics.stringPlus("childContentCount:", childContentCount));
        }
        return childContentCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (null != callback) {
            return callback.getChildViewType(this.position, position);
        }
        // Without a callback every item reports INVALID_TYPE (-1), so isNativeAdPosition returns
        // false.
        return RecyclerView.INVALID_TYPE;
    }

    public final boolean isNativeAdPosition(int pos) {
        // View type 1 marks a native ad slot, as decided by the callback's getChildViewType.
        return getItemViewType(pos) == 1;
    }

    public final void bindNativeAd(int adIndex, AdItem nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        if (null != callback) {
            callback.onNativeAdUpdated(this.position, adIndex, nativeAd);
        }
    }

    public final void updateNativeAd(int adPosition, AdItem nativeAd, boolean keepNativeAdStyle) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        if (null != callback) {
            callback.onNativeAdChanged(this.position, adPosition, nativeAd, keepNativeAdStyle);
        }
    }

    /**
     * Static helper that takes the adapter explicitly; clicks are ignored while no callback is
     * set.
     */
    public static final void onItemClick(NativeAdAdapter this$0, int pos, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        if (null != this$0.callback) {
            this$0.callback.onChildClick(this$0.position, pos);
        }
    }

    public final void setCallback(NativeAdAdapterCallback callback) {
        this.callback = callback;
    }
}
