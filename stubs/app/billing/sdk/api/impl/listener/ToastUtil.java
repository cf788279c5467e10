/*
 * Stand-in for the billing SDK's pay listener (a closed SDK, not rebuilt here): the list hands it
 * the key of a resource to be paid for and the view asking.
 */
package app.billing.sdk.api.impl.listener;

import android.view.View;

public interface ToastUtil {
    void onPayAdvanceClick(String key, View view);

    default void invoke(String key, View view) {
        onPayAdvanceClick(key, view);
    }
}
