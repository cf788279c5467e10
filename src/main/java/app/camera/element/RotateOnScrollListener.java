/*
 * Keeps each visible row of a linear RecyclerView turned to the rotation held by the top sheet's
 * adapter. It reapplies that angle on every scroll callback, so rows bound during scrolling pick
 * up the current angle.
 */
package app.camera.element;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.TopSheetLayout;

public final class RotateOnScrollListener extends RecyclerView.OnScrollListener {
   public final TopSheetLayout topSheetView;

    public RotateOnScrollListener(TopSheetLayout topSheetView){
        this.topSheetView = topSheetView;
    }

    @Override
    public void onScrolled( RecyclerView recyclerView,int dx,int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any other layout manager becomes null, so grid or custom managers end the call without
        // rotating anything.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager)(layoutManager instanceof LinearLayoutManager ? layoutManager : null);
        if (linearLayoutManager == null) {
            return;
        }

        // Partly visible rows are included, so an item sliding in is already turned before it is
        // fully shown.
        int firstCompletelyVisibleIndex = linearLayoutManager.findFirstVisibleItemPosition();
        int lastCompletelyVisibleIndex = linearLayoutManager.findLastVisibleItemPosition();
        TopSheetAdapter adapterState = topSheetView.adapter;
        if (adapterState != null) {
            float rotation = adapterState.getElementRotation();

            for(int i = firstCompletelyVisibleIndex; i <= lastCompletelyVisibleIndex; ++i){
                View childView = linearLayoutManager.findViewByPosition(i);
                // Comparing first skips setRotation on views that already sit at the angle.
                if(childView != null && childView.getRotation() != rotation){
                    childView.setRotation(rotation);
                }
            }

        }
    }
}
