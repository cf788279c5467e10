package ads.inland.mediation.adapter.dialog;

import ads.inland.mediation.adapter.loader.LoadedAd;
import app.library.model.Book;

import ads.inland.mediation.adapter.base.AdEventCallback;

/**
 * Load callback for dialog ads, adding a checked-state callback with a boolean.
 */
public interface AdLoadListener extends AdEventCallback<DialogAd> {

    void onAdLoaded(LoadedAd ad, Book book);

    void onAdChecked(DialogAd ad, boolean isChecked);

}
