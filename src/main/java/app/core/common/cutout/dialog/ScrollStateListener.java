/*
 * Feeds a RecyclerView's scroll state into a TouchInterceptRecyclerView, marking it as scrolling
 * whenever the state is not idle.
 */
package app.core.common.cutout.dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.TouchInterceptRecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    /**
     * Fixed at construction and passed to the static setScrolling on every state change.
     */
    public final TouchInterceptRecyclerView touchRecyclerView;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        // Any state other than idle counts as scrolling
        TouchInterceptRecyclerView.setScrolling(this.touchRecyclerView, newState != 0);
    }

    public ScrollStateListener(TouchInterceptRecyclerView touchRecyclerView) {
        this.touchRecyclerView = touchRecyclerView;
    }
}
