/*
 * Shows a row of text labels that scrolls horizontally and always comes to rest with one label at
 * the screen centre. While the list scrolls, updateCenteredItem brightens whichever visible label
 * first reaches the centre line, no more often than once per throttle interval. When scrolling
 * stops, snapToCenter scrolls that label into place and reports it to the ScrollListener, which
 * also hears about taps and touches. setData pads the first and last labels so that both ends of
 * the list can reach the centre.
 */
package app.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.free.filter.FilterCategoryLayoutManager;

import java.util.List;

import app.ui.spacing.SpacingItemDecoration;
import app.preview.ui.FilterNameAdapter;
import app.preview.ui.TextRowHolder;
import app.camera.core.module.filter.panel.ScrollListener;
import app.cache.storage.DeviceUtils;
import app.ui.immersive.DataSource2;

import kotlin.Unit;

public final class CenterSnapRecyclerView extends RecyclerView {
    /**
     * Scratch rectangle shared by snapToCenter and updateCenteredItem; it is overwritten for each
     * item they examine.
     */
    public final Rect visibleRect = new Rect();
    /**
     * Minimum gap in milliseconds between two highlight passes in updateCenteredItem.
     */
    public final long throttleInterval = 200;
    public long lastUpdateTime;
    /**
     * Set once the last item has settled, so that settling there again does not report it a second
     * time.
     */
    public boolean reachedEnd;
    public final FilterNameAdapter filterAdapter;
    public float flingScale = 0.8f;
    public final Paint textPaint = new Paint();
    public final Rect textBounds = new Rect();
    public final FilterCategoryLayoutManager categoryLayoutManager;
    /**
     * Adapter position of the label treated as selected, set by smoothScrollToPosition and
     * highlightItem.
     */
    public int currentItem;
    public final int screenWidth;
    public ScrollListener mListener;

    public final int getCurrentItem() {
        return this.currentItem;
    }

    public CenterSnapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.categoryLayoutManager = new FilterCategoryLayoutManager(context, 0, false);
        this.screenWidth = (int) DeviceUtils.getScreenWidth(context);
        this.filterAdapter = new FilterNameAdapter(this.screenWidth);
        // The adapter passes the tapped position as a boxed Number, and it is forwarded to the
        // listener unchanged; Unit is returned because the callback is a Kotlin function type.
        this.filterAdapter.setClickCallback(obj -> {
            ScrollListener it = CenterSnapRecyclerView.this.getMListener();
            if (it != null) {
                it.onScroll(((Number) obj).intValue());
            }
            return Unit.INSTANCE;
        });
        this.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // State 0 is RecyclerView's idle state and 1 is its dragging state; snapping
                // happens only once all motion has stopped.
                if (newState != 0) {
                    if (newState == 1) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof FilterCategoryLayoutManager) {
                            ((FilterCategoryLayoutManager) layoutManager).onDragStarted();
                        }

                    }
                } else {
                    CenterSnapRecyclerView.this.snapToCenter();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll step, and updateCenteredItem throttles it.
                CenterSnapRecyclerView.this.updateCenteredItem();
            }
        });
        RecyclerView.Adapter adapter = this.filterAdapter;
        this.setAdapter(adapter);
        this.setLayoutManager(this.categoryLayoutManager);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Only horizontal velocity is damped, so a fling of 1000 px/s travels as if it were 800
        // px/s.
        return super.fling((int) ((float) velocityX * this.flingScale), velocityY);
    }

    public final void setData(List<String> d) {
        // An empty list is ignored, and the adapter and decoration keep their earlier contents.
        if (!d.isEmpty()) {
            // The first and last labels get padding so they can sit at the screen centre. The size
            // minus one is passed as the last index. A decoration from an earlier call is dropped
            // first.
            if (this.getItemDecorationCount() > 0) {
                this.removeItemDecorationAt(0);
            }
            this.addItemDecoration(new SpacingItemDecoration(this.getCenterPadding(d.get(0)), this.getCenterPadding(d.get(d.size() - 1)), d.size() - 1));
            this.filterAdapter.setData(d);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        ScrollListener mListener = this.mListener;
        if (mListener != null) {
            // Every touch event, including the moves of a drag, tells the listener the row is idle
            // before normal scroll handling runs.
            mListener.onIdle();
        }

        return super.onTouchEvent(e);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        // The target is recorded and the adapter is told of the selection before the scroll
        // starts, so snapToCenter's end-of-list check sees the new position.
        this.currentItem = position;
        this.filterAdapter.selectPosition(position);
        super.smoothScrollToPosition(position);
    }

    // Scrolls to the first visible item whose right edge reaches the screen center.
    public final void snapToCenter() {
        int firstVisible = this.categoryLayoutManager.findFirstVisibleItemPosition();
        int lastVisible = this.categoryLayoutManager.findLastVisibleItemPosition();

        for (int i = firstVisible; i <= lastVisible; ++i) {
            View itemView = this.categoryLayoutManager.findViewByPosition(i);
            if (itemView != null) {
                itemView.getGlobalVisibleRect(this.visibleRect);
            }

            // An item qualifies when its right edge, left plus width, is at or past half the
            // screen width, which means it is the first item that covers or passes the centre
            // line.
            if (this.visibleRect.width() + this.visibleRect.left >= DeviceUtils.getScreenWidth(this.getContext()) / 2) {
                this.smoothScrollToPosition(i);
                // Any item except the last reports onSettled and clears reachedEnd. For example,
                // with 5 items, settling on index 4 twice reports only the first time, until some
                // other item settles.
                if (this.currentItem != this.categoryLayoutManager.getItemCount() - 1) {
                    this.reachedEnd = false;
                    ScrollListener mListener = this.mListener;
                    if (mListener == null) {
                        return;
                    }

                    mListener.onSettled(i);
                } else if (!this.reachedEnd) {
                    this.reachedEnd = true;
                    ScrollListener mListener = this.mListener;
                    if (mListener == null) {
                        return;
                    }

                    mListener.onSettled(i);
                }

                return;
            }

            if (i == lastVisible) {
                return;
            }
        }

    }

    // Dims the title of the current item and highlights the one at index.
    public final void highlightItem(int index) {

        // findViewHolderForAdapterPosition returns null for positions not currently laid out, so
        // off-screen items are skipped without error.
        RecyclerView.ViewHolder previousHolder = this.findViewHolderForAdapterPosition(this.currentItem);
        TextRowHolder prevViewHolder;
        if (previousHolder instanceof TextRowHolder) {
            prevViewHolder = (TextRowHolder) previousHolder;
        } else {
            prevViewHolder = null;
        }

        TextView prevTitle;

        if (prevViewHolder == null) {
            prevTitle = null;
        } else {
            prevTitle = prevViewHolder.getTextView();
        }

        if (prevTitle != null) {
            prevTitle.setAlpha(0.4f);
        }


        // The previous item is dimmed before currentItem changes, because the first lookup needs
        // the old value.
        this.currentItem = index;


        RecyclerView.ViewHolder holder = this.findViewHolderForAdapterPosition(index);
        TextRowHolder viewHolder;
        if (holder instanceof TextRowHolder) {
            viewHolder = (TextRowHolder) holder;
        } else {
            viewHolder = null;
        }

        TextView title;
        if (viewHolder == null) {
            title = null;
        } else {
            title = viewHolder.getTextView();
        }

        if (title != null) {
            title.setAlpha(1.0f);
        }
    }

    /**
     * Half of what remains of the screen width after the label's text at 13 sp and a further 30 dp
     * are removed. With a 1080 px screen, text 120 px wide and 30 dp equal to 90 px, the result is
     * (1080 - 120 - 90) / 2 = 435.
     */
    public final int getCenterPadding(String text) {
        int screenWidth = (int) DeviceUtils.getScreenWidth(this.getContext());
        Context context = this.getContext();
        int itemWidth = screenWidth - this.measureTextWidth(text, DataSource2.spToPx(context, 13.0F));
        context = this.getContext();
        return (itemWidth - (int) DataSource2.dpToPx(context, 30.0F)) / 2;
    }

    // Throttled: highlights the first visible item whose right edge reaches the screen center.
    public final void updateCenteredItem() {
        // lastUpdateTime starts at 0, so the first call always runs, and calls that come within
        // 200 ms of the last accepted one do nothing.
        if (System.currentTimeMillis() - this.lastUpdateTime >= this.throttleInterval) {
            this.lastUpdateTime = System.currentTimeMillis();
            int first = this.categoryLayoutManager.findFirstVisibleItemPosition();
            int last = this.categoryLayoutManager.findLastVisibleItemPosition();

            for (int i = first; i <= last; ++i) {
                View itemView = this.categoryLayoutManager.findViewByPosition(i);
                if (itemView != null) {
                    itemView.getGlobalVisibleRect(this.visibleRect);
                }

                Rect rect = this.visibleRect;
                int v = rect.width() + rect.left;
                if (v >= DeviceUtils.getScreenWidth(this.getContext()) / 2) {
                    this.highlightItem(i);
                    return;
                }

                if (i == last) {
                    return;
                }
            }
        }

    }

    /**
     * Returns the width of the tight pixel bounds of the text at the given size, using the shared
     * paint and rectangle, which each call overwrites.
     */
    public final int measureTextWidth(String text, float textSize) {
        this.textPaint.setTextSize(textSize);
        this.textPaint.getTextBounds(text, 0, text.length(), this.textBounds);
        return this.textBounds.width();
    }

    public final ScrollListener getMListener() {
        return this.mListener;
    }

    /**
     * The listener may be null, and every callback site checks for null before calling it.
     */
    public final void setMListener(ScrollListener listener) {
        this.mListener = listener;
    }
}
