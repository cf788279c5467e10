package ad.mediation.interstitial.interstitial;

import android.widget.ImageView;

/** The views of the small-picture native ad layout. */
public final class SmallImageAdViewHolder extends NativeAdLayoutViews {
    public ImageView mainImage;

    public SmallImageAdViewHolder() {
        super(null);
    }

    public final ImageView getMainImage() {
        return mainImage;
    }

    public final void setMainImageView(ImageView view) {
        mainImage = view;
    }
}
