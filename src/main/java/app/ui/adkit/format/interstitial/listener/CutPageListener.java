/*
 * Callback contract for the cut page: implementers must supply onSelect, onNext and onResult,
 * while onSelected and onRequest default to doing nothing.
 */
package app.ui.adkit.format.interstitial.listener;

import app.ui.screen.Screen;
import app.ui.adkit.format.interstitial.app.AdRequest;

public interface CutPageListener extends Screen {
    default void onSelected(int flop) {
    }
    default void onRequest(int type, AdRequest layer, int id) {
    }

    // The cut page's callbacks (the cutout editor app/ui/adkit/format/interstitial/edit/CutResultEditor).
    void onSelect(int status);

    void onNext();

    void onResult(int code, app.ui.adkit.format.interstitial.model.CutPageResult request, int cutSource);

    /**
     * Replaces Screen's dismiss with an empty default, so implementers need not provide one.
     */
    @Override
    default void dismiss() {
    }
}
