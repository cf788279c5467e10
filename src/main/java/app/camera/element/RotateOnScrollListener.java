package app.camera.element;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.TopSheetView;

/**
 * Keeps the visible shortcut views turned to the adapter's rotation while the list scrolls.
 */
public final class RotateOnScrollListener extends RecyclerView.OnScrollListener {
   public final TopSheetView topSheetView;

    public RotateOnScrollListener(TopSheetView topSheetView){
        this.topSheetView = topSheetView;
    }

    @Override
    public void onScrolled( RecyclerView recyclerView,int dx,int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Other layout managers cannot report visible positions, so the listener does nothing for
        // them.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager)(layoutManager instanceof LinearLayoutManager ? layoutManager : null);
        if (linearLayoutManager == null) {
            return;
        }

        // Partly visible items are included too, so views at the edges are also rotated.
        int firstCompletelyVisibleIndex = linearLayoutManager.findFirstVisibleItemPosition();
        int lastCompletelyVisibleIndex = linearLayoutManager.findLastVisibleItemPosition();
        ApiResult adapterState = TopSheetView.getAdapter(topSheetView);
        if (adapterState != null) {
            float rotation = adapterState.getRotation();

            for(int i = firstCompletelyVisibleIndex; i <= lastCompletelyVisibleIndex; ++i){
                View childView = linearLayoutManager.findViewByPosition(i);
                // Skips views already at the angle to avoid needless redraws.
                if(childView != null && childView.getRotation() != rotation){
                    childView.setRotation(rotation);
                }
            }

        }
    }
}
