package app.ads.camera.flow.dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.TouchInterceptRecyclerView;

/** Keeps TouchInterceptRecyclerView's scrolling flag: set while the list drags or settles. */
public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final TouchInterceptRecyclerView view;

    public ScrollStateListener(TouchInterceptRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        TouchInterceptRecyclerView.setScrolling(view, newState != RecyclerView.SCROLL_STATE_IDLE);
    }
}
