package ad.mediation.interstitial;

import android.widget.ImageView;

public final class ImageHolder extends NativeAdViewHolder {
    public ImageView imageView;

    public ImageHolder() {
        super(null);
    }

    public final void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public final ImageView getImageView() {
        return imageView;
    }
}
