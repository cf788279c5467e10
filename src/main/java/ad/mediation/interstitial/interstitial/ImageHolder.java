package ad.mediation.interstitial.interstitial;

import android.widget.ImageView;

/** The views of the vertical-picture native ad layout. */
public final class ImageHolder extends NativeAdLayoutViews {
    public ImageView mainImage;

    public ImageHolder() {
        super(null);
    }

    public final ImageView getMainImage() {
        return mainImage;
    }

    public final void setMainImageView(ImageView view) {
        mainImage = view;
    }
}
