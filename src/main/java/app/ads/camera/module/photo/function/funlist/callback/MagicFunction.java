/*
 * Callback contract for a function screen: initialized from a Bundle, given a title and a FunItem,
 * then driven by navigation and lifecycle calls.
 */
package app.ads.camera.module.photo.function.funlist.callback;

import android.os.Bundle;

import app.ads.camera.module.photo.function.funlist.FunItem;

public interface MagicFunction {
    void init(Bundle from);

    void setTitle(String title);

    void bindTracker(FunItem funItem);

    void refresh();

    void onBack();

    void onGear();

    void dismissDialog();

    void onDestroy();

    void onStop();

    void onPause();
}
