/*
 * Looks up the HomeBannerItemView once when the holder is built, so that binding reads a field
 * instead of searching the view tree.
 */
package app.banner.adapter;

import android.view.View;

import com.mmxjandroid.txcameracts.R;

import app.widget.HomeBannerItemView;

public final class HomeBannerViewHolder extends BannerItemViewHolder {
    public final HomeBannerItemView homeBannerView;

    public HomeBannerViewHolder(View view) {
        super(view);
        // findViewById returns null when the id is absent, and onBindView checks for that before
        // using the view.
        homeBannerView = (HomeBannerItemView) view.findViewById(R.id.e3);
    }

    public final HomeBannerItemView getHomeBannerView() {
        return homeBannerView;
    }
}
