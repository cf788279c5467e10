/*
 * Snaps a horizontal carousel so the chosen element lines up with the list's start edge after
 * padding. findSnapView picks the first visible element, or the one after it when the first is
 * mostly scrolled off. calculateDistanceToFinalSnap then returns how far to scroll horizontally to
 * align that view. Both methods share one OrientationHelper that is created lazily.
 */
package app.camera.element;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Snaps the first visible element to the start
 */
public final class CarouselSnapHelper extends LinearSnapHelper {
    public OrientationHelper horizontalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
            @NonNull View targetView) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        // Only the x slot is ever set, so the vertical distance is always 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = getHorizontalHelper(layoutManager);
            // A positive result scrolls the list forward; for example, a decorated start of 40
            // with 16 of start padding gives 24.
            out[0] = distanceToStart(targetView, helper);
        } else {
            out[0] = 0;
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(@NonNull RecyclerView.LayoutManager layoutManager) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        OrientationHelper helper = getHorizontalHelper(layoutManager);
        return findFirstVisibleSnapView(layoutManager, helper);
    }

    public final OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        // The helper is built from the layout manager passed on the first call and reused for
        // every later call.
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper
                    .createHorizontalHelper(layoutManager);
        }
        OrientationHelper helper = horizontalHelper;
        Intrinsics.checkNotNull(helper);
        return helper;
    }

    public final int distanceToStart(@NonNull View targetView, OrientationHelper helper) {
        // Measures from the padded start edge, not from 0, so an element aligned with that edge
        // gives 0.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    public final View findFirstVisibleSnapView(@NonNull RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            int firstChild = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            // No visible item, as in an empty list, means there is no snap target.
            if (firstChild == RecyclerView.NO_POSITION) {
                return null;
            }

            View child = layoutManager.findViewByPosition(firstChild);
            // Moves on to the next position when the first child's end is at or before 0, or is
            // less than half its width. With width 100, an end of 40 is below 50, so the next view
            // is returned; an end of 60 keeps this child.
            if (helper.getDecoratedEnd(child) <= 0 || helper.getDecoratedEnd(child) < (helper.getDecoratedMeasurement(child) / 2)) {
                return layoutManager.findViewByPosition(firstChild + 1);
            } else {
                return child;
            }
        } else {
            // Other layout managers use LinearSnapHelper's own choice.
            return super.findSnapView(layoutManager);
        }
    }
}
