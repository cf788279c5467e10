package ad.mediation.interstitial;

import android.widget.ImageView;

public final class ImageViewHolder extends NativeAdViewHolder {

  public ImageView firstImage;
  public ImageView secondImage;
  public ImageView thirdImage;

  public ImageViewHolder() {
    super(null);
  }

  public final ImageView getSecondImage() {
    return secondImage;
  }

  public final void setSecondImage(ImageView secondImage) {
    this.secondImage = secondImage;
  }

  public final ImageView getFirstImage() {
    return firstImage;
  }

  public final void setFirstImage(ImageView firstImage) {
    this.firstImage = firstImage;
  }

  public final void setThirdImage(ImageView thirdImage) {
    this.thirdImage = thirdImage;
  }

  public final ImageView getThirdImage() {
    return thirdImage;
  }
}
