package ad.mediation.interstitial.interstitial;

import android.widget.ImageView;

/** The views of the large-picture native ad layout. */
public final class LargeImageAdViewHolder extends NativeAdLayoutViews {
    public ImageView mainImage;

    public LargeImageAdViewHolder() {
        super(null);
    }

    public final ImageView getMainImage() {
        return mainImage;
    }

    public final void setMainImageView(ImageView view) {
        mainImage = view;
    }
}
