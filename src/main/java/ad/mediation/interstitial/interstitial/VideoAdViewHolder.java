package ad.mediation.interstitial.interstitial;

import android.widget.FrameLayout;

public final class VideoAdViewHolder extends NativeAdLayoutViews {
    public FrameLayout frameLayout;

    public VideoAdViewHolder() {
        super(null);
    }

    public final void setFrameLayout(FrameLayout layout) {
        frameLayout = layout;
    }

    public final FrameLayout getFrameLayout() {
        return  frameLayout;
    }

    /** The video layout's media view, as the native renderer names it. */
    public final FrameLayout getMainImage() {
        return frameLayout;
    }

    public final void setMainImageView(FrameLayout layout) {
        frameLayout = layout;
    }
}
