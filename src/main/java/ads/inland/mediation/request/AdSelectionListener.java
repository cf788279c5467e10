/*
 * Ad list listener that also reports the ad info that was selected.
 */
package ads.inland.mediation.request;

import androidx.annotation.NonNull;

import app.ads.util.AdInfo;

public interface AdSelectionListener extends InlandAdListListener {
    void onAdSelected(@NonNull AdInfo info);
}
