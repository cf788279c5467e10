package app.lib.common.common.core;

import java.util.ArrayList;

/** Told when a card list has loaded, or its load was cancelled. */
public interface CardListLoadCallback<T> {
    void onLoaded(ArrayList<T> items);

    void onCancel();
}
