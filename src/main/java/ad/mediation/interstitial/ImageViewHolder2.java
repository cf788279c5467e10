package ad.mediation.interstitial;

import android.widget.ImageView;

public final class ImageViewHolder2 extends NativeAdViewHolder {
  public ImageView imageView;

  public ImageViewHolder2() {
    super(null);
  }

  public final void setImageView(ImageView imageView) {
    this.imageView = imageView;
  }

  public final ImageView getImageView() {
    return imageView;
  }
}
