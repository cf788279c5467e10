package ads.nativelist.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ad.flow.nativead.sdk.core.bean.AdItem;

/**
 * Callback behind NativeAdAdapter; parentPos and pos are the parent row index, and childPos and
 * adPos index within that row's children.
 */
public interface NativeAdAdapterCallback {
    void onChildClick(int parentPos, int childPos);

    int getChildCount(int pos);

    void onChildRemoved(int pos);

    void onBindChildViewHolder(int parentPos, int childPos, RecyclerView.ViewHolder holder);

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    int getChildViewType(int parentPos, int childPos);

    void onNativeAdChanged(int pos, int adPos, AdItem nativeAd, boolean keepNativeAdStyle);

    void onNativeAdUpdated(int pos, int adPos, AdItem nativeAd);
}
