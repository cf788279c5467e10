/*
 * Extends ListLoadView with completion reports for refresh and load-more and a hasMore query. Each
 * completion method takes an optional success flag and message. DefaultImpls holds static bridges
 * that substitute null for each argument whose bit is set in a mask, which is how default
 * parameter values reach Java callers.
 */
package app.banner.adapter;

import app.ui.loading.overlay.ListLoadView;

public interface RefreshCallback extends ListLoadView {
    /**
     * Both arguments may be null when callers leave them out through the default bridge.
     */
    void onRefreshComplete(Boolean success, String message);

    boolean hasMore();

    void onLoadMoreComplete(Boolean success, String message);

    // Bridges for calls that leave out the optional arguments
    final class DefaultImpls {
        /**
         * Bit 1 drops success and bit 2 drops message, so mask 3 calls onLoadMoreComplete(null,
         * null) and mask 0 passes both through.
         */
        public static void onLoadMoreComplete$default(RefreshCallback callback,
                Boolean success, String message, int mask, Object marker) {
            // A non-null marker marks a super call, which this bridge rejects by throwing.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onLoadMoreComplete");
            }
            callback.onLoadMoreComplete((mask & 1) != 0 ? null : success, (mask & 2) != 0 ? null : message);
        }

        public static void onRefreshComplete$default(RefreshCallback callback, Boolean success,
                String message, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onRefreshComplete");
            }
            // For example, mask 2 keeps the given success flag and passes a null message.
            callback.onRefreshComplete((mask & 1) != 0 ? null : success, (mask & 2) != 0 ? null : message);
        }
    }
}
