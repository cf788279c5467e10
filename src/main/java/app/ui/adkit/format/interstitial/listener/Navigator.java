/*
 * Marker contract that opens by index and builds an Intent from two titles, an image URL, a reward
 * flag and an AdSource.
 */
package app.ui.adkit.format.interstitial.listener;

import android.content.Intent;

import app.ui.screen.ScreenMarker;
import app.ui.adkit.format.interstitial.model.loader.AdSource;

public interface Navigator extends ScreenMarker {
    void openAt(int i);

    Intent createIntent(String title, String buttonTitle, String imageUrl, boolean isRewardedAd, AdSource loader);
}
