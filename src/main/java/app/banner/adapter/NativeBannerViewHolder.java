/*
 * Caches the native ad container and an image view from the inflated native ad layout. The
 * carousel adapter posts ad binding to the container and hides the image.
 */
package app.banner.adapter;

import android.view.View;
import android.widget.ImageView;

import com.mmxjandroid.txcameracts.R;

import app.widget.NativeBannerAdView;

public final class NativeBannerViewHolder extends BannerItemViewHolder {
    public final NativeBannerAdView adView;
    public final ImageView adImage;

    public NativeBannerViewHolder(View view) {
        super(view);
        // Either lookup can be null if the layout lacks the id, and the adapter null-checks both.
        adView = (NativeBannerAdView) view.findViewById(R.id.dy);
        adImage = (ImageView) view.findViewById(R.id.z1);
    }

    public final NativeBannerAdView getAdView() {
        return adView;
    }

    public final ImageView getAdImage() {
        return adImage;
    }
}
