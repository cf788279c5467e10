package app.banner.adapter;

import app.ui.loading.overlay.ListLoadView;

public interface RefreshLoadMoreListener extends ListLoadView {
    /**
     * Both arguments may be null when a caller leaves them out through DefaultImpls.
     */
    void onRefreshComplete(Boolean success, String message);

    void onLoadMoreComplete(Boolean success, String message);

    // Bridges for calls that leave out the optional arguments
    final class DefaultImpls {
        /**
         * Mask bit 1 replaces success with null and bit 2 replaces message with null; any non-null
         * marker throws instead of calling.
         */
        public static void onLoadMoreComplete$default(RefreshLoadMoreListener callback,
                Boolean success, String message, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onLoadMoreComplete");
            }
            callback.onLoadMoreComplete((mask & 1) != 0 ? null : success, (mask & 2) != 0 ? null : message);
        }

        public static void onRefreshComplete$default(RefreshLoadMoreListener callback, Boolean success,
                String message, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onRefreshComplete");
            }
            callback.onRefreshComplete((mask & 1) != 0 ? null : success, (mask & 2) != 0 ? null : message);
        }
    }
}
