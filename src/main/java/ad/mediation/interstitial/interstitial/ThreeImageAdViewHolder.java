package ad.mediation.interstitial.interstitial;

import android.widget.ImageView;

/** The views of the three-picture native ad layout. */
public final class ThreeImageAdViewHolder extends NativeAdLayoutViews {
    public ImageView mainImage;
    public ImageView image2;
    public ImageView image3;

    public ThreeImageAdViewHolder() {
        super(null);
    }

    public final ImageView getMainImage() {
        return mainImage;
    }

    public final void setMainImageView(ImageView view) {
        mainImage = view;
    }

    public final ImageView getImage2() {
        return image2;
    }

    public final void setImage2(ImageView view) {
        image2 = view;
    }

    public final ImageView getImage3() {
        return image3;
    }

    public final void setImage3(ImageView view) {
        image3 = view;
    }
}
