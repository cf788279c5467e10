package ad.mediation.interstitial.interstitial;

import android.widget.ImageView;

/** The views of the large-picture native ad layout. */
public final class AdSettings extends NativeAdLayoutViews {
    public ImageView mainImage;

    public AdSettings() {
        super(null);
    }

    public final ImageView getMainImage() {
        return mainImage;
    }

    public final void setMainImageView(ImageView view) {
        mainImage = view;
    }
}
