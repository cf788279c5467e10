/*
 * Shows camera shortcut elements as a horizontal strip backed by a RecyclerView that the
 * constructor inflates, with their order held in the elements list and pushed to TopSheetAdapter
 * after each change. setup(CameraElementPanel) must run first: it fills the list, sizes the strip
 * and installs the layout manager, and show() then gives the data to the adapter once. The first
 * element whose isEnabled() is true is the one the drag, replace and remove methods act on. Drag
 * handlers hit-test a shrunken rectangle of the dragged view against the strip's children, and
 * moveElement reorders the list and renumbers every element's position.
 */
package app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import app.camera.element.CameraElementPanel;
import app.camera.element.CarouselLayoutManager;
import app.camera.element.CarouselSnapHelper;
import app.camera.element.ClickListenerAdapter;
import app.camera.element.LongClickListenerAdapter;
import app.camera.element.RotateOnScrollListener;
import app.camera.element.ShortcutState;
import app.camera.element.TopSheetAdapter;
import app.ui.immersive.DataSource2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class TopSheetLayout extends ConstraintLayout {

    /**
     * Spacing in pixels (10dp); used when the strip holds five or fewer items, and as the padding
     * set in setup.
     */
    public final int largeGap;
    /**
     * Bounds of the strip with its origin at 0,0, set in setup; containsRect and containsPoint
     * test against it, so callers must pass coordinates in that same frame.
     */
    public final RectF topSheetRectF = new RectF();
    /**
     * Spacing in pixels (6dp); used instead of largeGap once there are more than five items.
     */
    public final int smallGap;
    public View.OnClickListener elementClickListener;
    public View.OnLongClickListener elementLongClickListener;
    /**
     * Time of the last accepted handleElementClick call, in milliseconds, used to drop calls that
     * follow it too closely.
     */
    public long lastClickTime;
    /**
     * Set by the first show() that finds elements; nothing shown resets it, so later shows do not
     * hand the data to the adapter again.
     */
    public boolean isLoaded;
    public CameraElementPanel elementPanel;
    public TopSheetAdapter adapter;
    /**
     * The ordered list the adapter mirrors; each index here is used as the adapter position.
     */
    public final ArrayList<ShortcutState> elements = new ArrayList<>();

    /**
     * Inflation, adapter and listeners are set here, but the layout manager is only installed by
     * setup, so the list cannot lay out items until setup runs.
     */
    public TopSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Gaps are converted to pixels once; for example at density 2, 6dp gives 12 and 10dp gives
        // 20.
        smallGap = (int) DataSource2.dpToPx(getContext(), 6.0f);
        largeGap = (int) DataSource2.dpToPx(getContext(), 10.0f);
        LayoutInflater.from(getContext()).inflate(R.layout.xm, this);
        TopSheetAdapter topSheetAdapter = new TopSheetAdapter();
        // Both listener wrappers receive this layout, so item clicks can reach the listeners
        // stored by the setters below.
        topSheetAdapter.setOnItemClickListener(new ClickListenerAdapter(this));
        topSheetAdapter.setOnItemLongClickListener(new LongClickListenerAdapter(this));
        RecyclerView topSheet = findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
        if (topSheet != null) {
            topSheet.setAdapter(topSheetAdapter);
        }
        Unit adSettings = Unit.INSTANCE;
        adapter = topSheetAdapter;

        RecyclerView topSheet2 = findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
        if (topSheet2 != null) {
            // The snap helper and the scroll listener attach to the same RecyclerView that
            // received the adapter above.
            new CarouselSnapHelper().attachToRecyclerView(topSheet2);
            topSheet2.addOnScrollListener(new RotateOnScrollListener(this));
        }
    }

    /**
     * Returns the on-screen rectangle of the first element whose isEnabled() is true, or null when
     * there is none or its view is not attached; without a panel the returned rectangle stays
     * empty.
     */
    public final Rect getTempDataRect() {
        int index = -1;
        int iterCount = 0;
        for (ShortcutState shortcutState : elements) {
            if (shortcutState.isEnabled()) {
                index = iterCount;
                break;
            }
            iterCount++;
        }
        if (index == -1) {
            return null;
        }
        View view = getViewAtPosition(findViewById(com.filter.camera.lite.R.id.rv_top_sheet), index);
        if (view == null) {
            return null;
        }
        Rect rect = new Rect();
        if (elementPanel != null) {
            elementPanel.getVisibleRect(view, rect);
        }
        return rect;
    }

    public final RectF getTopSheetRectF() {
        return topSheetRectF;
    }

    public final void setElementClickListener(View.OnClickListener elementClickListener) {
        this.elementClickListener = elementClickListener;
    }

    public final void setElementLongClickListener(View.OnLongClickListener onLongClickListener) {
        this.elementLongClickListener = onLongClickListener;
    }

    /**
     * Throws on a null panel; getLayoutParams() must already be non-null, because the height is
     * written into it directly.
     */
    public final void setup(CameraElementPanel cameraElementPanel) {
        if (cameraElementPanel == null) {
            throw new NullPointerException("elementHelper must not null ");
        }
        this.elementPanel = cameraElementPanel;
        // Clearing first makes repeated setup calls replace the list rather than append to it.
        elements.clear();

        Collection items = cameraElementPanel.getEnabledElements();
        if (!items.isEmpty()) {
            elements.addAll(items);
        }
        // Height is the panel's item size plus 8dp; for example item size 120px at density 2 gives
        // 120 + 16 = 136px, which also becomes the layout height below.
        topSheetRectF.set(0f, 0f, cameraElementPanel.getScreenWidth(), cameraElementPanel.getItemSize() + DataSource2.dpToPx(getContext(), 8.0f));
        getLayoutParams().height = (int) topSheetRectF.height();
        TopSheetAdapter topSheetAdapter = adapter;
        if (topSheetAdapter != null) {
            int i2 = 0;
            if (elementPanel != null) {
                i2 = elementPanel.getItemSize();
            }
            topSheetAdapter.setElementWidth(i2);
            topSheetAdapter.setPadding(largeGap);
        }
        RecyclerView topSheet = findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
        if (topSheet != null) {
            // A new layout manager is built on every call and replaces any earlier one, using the
            // panel for its geometry.
            topSheet.setLayoutManager(new CarouselLayoutManager(getContext(), cameraElementPanel));
        }
    }

    /**
     * Elements are matched by getId(), not by object identity, and the first match in list order
     * gives the adapter position.
     */
    public final void notifyElementChanged(ShortcutState effectState) {
        Intrinsics.checkNotNullParameter(effectState, "element");
        int adapterPos = -1;
        int iterCount = 0;
        for (ShortcutState shortcutState : elements) {
            if (shortcutState.getId() == effectState.getId()) {
                adapterPos = iterCount;
                break;
            }
            iterCount++;
        }
        RecyclerView.Adapter adapter2 = adapter;
        if (adapter2 != null) {
            adapter2.notifyItemChanged(adapterPos, 1);
        }
    }

    /**
     * Walks adapter positions 0 to itemCount-1 and returns the first view whose visible rectangle
     * contains the centre x of the given rectangle; the y test uses the candidate's own centre, so
     * only the horizontal position decides. When z is true each candidate after the first is
     * widened left by twice the gap, for example 2 × 20 = 40px with five or fewer items, which
     * closes the space between neighbours.
     */
    public final View findViewAt(Rect listener, boolean z) {
        RecyclerView topSheet = findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
        if (topSheet == null) {
            return null;
        }
        Rect tempRect = new Rect();
        // Chooses the same gap rule as show(): more than five items means the smaller gap.
        final int gap = getItemCount(topSheet) > 5 ? smallGap : largeGap;
        int index = 0;
        final int itemCount = getItemCount(topSheet);
        if (itemCount > 0) {
            int index2 = index;
            while (true) {
                int i3 = index;
                index = index2 + 1;
                View viewAtPosition = getViewAtPosition(topSheet, i3);
                if (viewAtPosition != null) {
                    if (elementPanel != null) {
                        elementPanel.getVisibleRect(viewAtPosition, tempRect);
                    }
                    // every element except the first gets its hit area widened to the left
                    if (z && index2 != 0) {
                        extendLeft(tempRect, gap * 2);
                    }
                    boolean l = tempRect.contains(listener.centerX(), tempRect.centerY());
                    if (l) {
                        return viewAtPosition;
                    }
                }
                if (index >= itemCount) {
                    break;
                }
                index2 = index;
            }
        }
        return null;
    }

    /**
     * Handles a drop of the given view. If an element with isEnabled() true exists, it is moved to
     * the position under the drop, or to the last index when nothing is hit, unless the drop lies
     * horizontally inside that element's own bounds. If none exists, a new ShortcutState(true) is
     * inserted there or appended.
     */
    public final void handleViewClick(View view) {
        if (view == null) {
            return;
        }
        // Hit-testing uses the centre part of the dragged view, so a drop registers only when that
        // centre passes over a slot.
        Rect dragRect = getInnerRect(view);
        int startIndex = -1;
        int iterCount = 0;
        for (ShortcutState shortcutState : elements) {
            if (shortcutState.isEnabled()) {
                final int adapterPos = iterCount;
                startIndex = adapterPos;
                break;
            }
            iterCount++;
        }
        if (startIndex != -1) {
            RecyclerView topSheet = findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
            View view2 = getViewAtPosition(topSheet, startIndex);
            if (view2 == null) {
                return;
            }
            Rect temp = new Rect();
            if (elementPanel != null) {
                elementPanel.getVisibleRect(view2, temp);
            }
            // A drop that stays within the element's own left and right edges leaves the order
            // unchanged.
            if (dragRect.left >= temp.left && dragRect.right <= temp.right) {
                return;
            }
            View viewAt = findViewAt(dragRect, true);
            int adapterPos;
            if (viewAt == null) {
                // Dropping past every visible slot sends the element to the end of the list.
                adapterPos = CollectionsKt.getLastIndex(elements);
            } else {
                RecyclerView topSheet3 = findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
                adapterPos = topSheet3 == null ? -1 : topSheet3.getChildAdapterPosition(viewAt);
                if (adapterPos == -1) {
                    return;
                }
            }
            if (startIndex == adapterPos) {
                return;
            }
            moveElement(startIndex, adapterPos);
        } else {
            View viewAt2 = findViewAt(dragRect, true);
            int adapterPos2;
            if (viewAt2 == null) {
                // With nothing under the drop, the new entry goes at the end, so its position is
                // the new last index.
                elements.add(new ShortcutState(true));
                adapterPos2 = elements.size() - 1;
            } else {
                RecyclerView topSheet2 = findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
                adapterPos2 = topSheet2 == null ? -1 : topSheet2.getChildLayoutPosition(viewAt2);
                if (adapterPos2 == -1) {
                    return;
                }
                elements.add(adapterPos2, new ShortcutState(true));
            }
            TopSheetAdapter adapter3 = adapter;
            if (adapter3 != null) {
                adapter3.updateData(elements);
                adapter3.notifyItemInserted(adapterPos2);
                // Items from the insertion point to the end shift by one, so their bindings are
                // refreshed along with the insertion.
                adapter3.notifyItemRangeChanged(adapterPos2, elements.size() - adapterPos2);
            }
        }
    }

    /**
     * Looks up by adapter position through the layout manager and otherwise falls back to the i-th
     * attached child; returns null for a null RecyclerView.
     */
    public final View getViewAtPosition(RecyclerView data, int i) {
        if (data == null) {
            return null;
        }
        RecyclerView.LayoutManager layoutmanager = data.getLayoutManager();
        View findViewByPosition = layoutmanager != null ? layoutmanager.findViewByPosition(i) : null;
        return findViewByPosition == null ? data.getChildAt(i) : findViewByPosition;
    }

    public final void hide() {
        setVisibility(View.GONE);
    }

    public final void show() {
        // Data is handed to the adapter only on the first show with a non-empty list; the padding
        // rule depends on the count at that moment.
        if (!isLoaded && !elements.isEmpty()) {
            TopSheetAdapter topSheetAdapter2 = adapter;
            if (topSheetAdapter2 != null) {
                topSheetAdapter2.setPadding(elements.size() > 5 ? smallGap : largeGap);
                topSheetAdapter2.setData(elements);
            }
            isLoaded = true;
        }
        setVisibility(View.VISIBLE);
    }


    public final void extendLeft(Rect tempRect, int offset) {
        tempRect.left -= offset;
    }

    public final boolean containsRect(RectF selfRect) {
        if (selfRect == null) {
            return false;
        }
        return topSheetRectF.contains(selfRect);
    }

    /**
     * Returns the visible rectangle of the given element's view, or null when it is null, not in
     * the list (indexOf uses equals) or not attached.
     */
    public final Rect getElementRect(ShortcutState element) {
        if (element == null) {
            return null;
        }
        final int indexOfElement = elements.indexOf(element);
        if (indexOfElement == -1) {
            return null;
        }
        View view = getViewAtPosition(findViewById(com.filter.camera.lite.R.id.rv_top_sheet), indexOfElement);
        if (view == null) {
            return null;
        }
        Rect elementRect = new Rect();
        if (elementPanel != null) {
            elementPanel.getVisibleRect(view, elementRect);
        }
        // When the visible rectangle is not square, has width, and the view is not at the left
        // edge, the view's own left and right replace the horizontal span while the panel's top
        // and bottom are kept.
        if (elementRect.width() != elementRect.height() && elementRect.width() != 0 && view.getLeft() != 0) {
            elementRect.left = view.getLeft();
            elementRect.right = view.getRight();
        }
        return elementRect;
    }

    /**
     * Prefers the layout manager's adapter item count and uses the attached child count only when
     * no layout manager is set.
     */
    public final int getItemCount(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return 0;
        }
        RecyclerView.LayoutManager layoutmanager = recyclerView.getLayoutManager();
        Integer valueOf = layoutmanager == null ? null : layoutmanager.getItemCount();
        return valueOf == null ? recyclerView.getChildCount() : valueOf.intValue();
    }

    /**
     * Shrinks the view's visible rectangle by a quarter of its width on every side; for example an
     * 80×80 rectangle loses 20px per side and becomes the centred 40×40. Height is inset by the
     * width too.
     */
    public final Rect getInnerRect(View view) {
        Rect rect = new Rect();
        if (elementPanel != null) {
            elementPanel.getVisibleRect(view, rect);
        }
        int width = rect.width() / 4;
        rect.inset(width, width);
        return rect;
    }

    /**
     * Moves the first element with isEnabled() true, or the given element when there is none, to
     * the slot under the view's centre. Hit-testing here does not widen slots, and nothing happens
     * when no slot is hit or the position would not change.
     */
    public final void handleElementClick(View view, ShortcutState element) {
        // ignore calls that arrive within 150 ms of the previous one
        final long now = System.currentTimeMillis();
        if (now - lastClickTime < 150) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        if (view == null) {
            return;
        }
        Rect dragRect = getInnerRect(view);
        // An empty rectangle, such as a view with no visible area or no panel set, cannot hit any
        // slot.
        if (dragRect.isEmpty()) {
            return;
        }
        int selectedIndex = -1;
        int iterCount = 0;
        for (ShortcutState shortcutState : elements) {
            if (shortcutState.isEnabled()) {
                selectedIndex = iterCount;
                break;
            }
            iterCount++;
        }
        int adapterPos = selectedIndex == -1 ? CollectionsKt.indexOf(elements, element) : selectedIndex;
        if (adapterPos == -1) {
            return;
        }
        View viewAt = findViewAt(dragRect, false);
        if (viewAt == null) {
            return;
        }
        RecyclerView topSheet = findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
        Integer valueOf = topSheet == null ? null : Integer.valueOf(topSheet.getChildLayoutPosition(viewAt));
        if (valueOf == null) {
            return;
        }
        int toPos = valueOf.intValue();
        if (toPos == -1) {
            return;
        }
        if (adapterPos == toPos) {
            return;
        }
        moveElement(adapterPos, toPos);
    }


    /**
     * Only a view the layout manager has for position i counts; without one or without a panel the
     * item is reported as not visible.
     */
    public final boolean isItemVisible(int i) {
        RecyclerView topSheet = findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
        View viewAtPosition = null;
        RecyclerView.LayoutManager layoutManager;
        if (topSheet != null && (layoutManager = topSheet.getLayoutManager()) != null) {
            viewAtPosition = layoutManager.findViewByPosition(i);
        }
        if (viewAtPosition == null) {
            return false;
        }
        Integer p = elementPanel == null ? null : elementPanel.getItemSize();
        if (p == null) {
            return false;
        }
        int it = p;
        Rect rect = new Rect();
        viewAtPosition.getLocalVisibleRect(rect);
        // visible when at least 80% of the element height is shown horizontally
        return rect.width() >= it * 0.8;
    }

    /**
     * Removes the first element whose isEnabled() is true, if any, and refreshes the items that
     * shift down.
     */
    public final void removeSelectedElement() {
        int iterCount = 0;
        int selectedIndex = -1;
        for (ShortcutState shortcutState : elements) {
            if (shortcutState.isEnabled()) {
                final int adapterPos = iterCount;
                selectedIndex = adapterPos;
                break;
            }
            iterCount++;
        }
        if (selectedIndex == -1) {
            return;
        }
        int i2 = selectedIndex;
        elements.remove(i2);
        TopSheetAdapter topSheetAdapter = adapter;
        if (topSheetAdapter != null) {
            topSheetAdapter.updateData(elements);
            topSheetAdapter.notifyItemRemoved(i2);
            topSheetAdapter.notifyItemRangeChanged(i2, elements.size() - i2);
        }
    }

    /**
     * Moves the element at i to i2 by swapping neighbours one step at a time, so the elements in
     * between shift by one. For example i=1, i2=4 swaps (1,2), (2,3), (3,4); i=4, i2=1 swaps
     * (4,3), (3,2), (2,1). Equal indices swap nothing.
     */
    public final void moveElement(int i, int i2) {
        if (i < i2) {
            if (i < i2) {
                int i3 = i;
                while (true) {
                    int i4 = i3;
                    i3++;
                    Collections.swap(elements, i4, i3);
                    if (i3 >= i2) {
                        break;
                    }
                }
            }
        } else {
            int i5 = i2 + 1;
            if (i5 <= i) {
                int i6 = i;
                while (true) {
                    int i7 = i6;
                    i6--;
                    Collections.swap(elements, i7, i7 - 1);
                    if (i7 == i5) {
                        break;
                    }
                }
            }
        }
        TopSheetAdapter topSheetAdapter = adapter;
        if (topSheetAdapter != null) {
            topSheetAdapter.updateData(elements);
            topSheetAdapter.notifyItemMoved(i, i2);
            // Scrolling is posted so it runs after the RecyclerView has handled the move: with
            // exactly five items the strip returns to the start, otherwise it scrolls to the
            // target only when that is the first or last index.
            post(() -> {
                RecyclerView topSheet = findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
                Integer valueOf = topSheet == null
                        ? null
                        : topSheet.getLayoutManager() == null
                        ? null : topSheet.getLayoutManager().getItemCount();
                if (valueOf != null && valueOf.intValue() == 5) {
                    RecyclerView topSheet2 = findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
                    if (topSheet2 != null) {
                        topSheet2.scrollToPosition(0);
                    }
                } else if (i2 == 0 || (i2 == CollectionsKt.getLastIndex(elements))) {
                    topSheet = findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
                    if (topSheet != null) {
                        topSheet.scrollToPosition(i2);
                    }
                }
            });
        }
        // Positions are renumbered to match list indexes right away, before the posted scroll
        // runs.
        int i3 = 0;
        int hub = elements.size();
        if (hub > 0) {
            while (true) {
                int enter = i3;
                i3 = enter + 1;
                elements.get(enter).setPosition(enter);
                if (i3 >= hub) {
                    return;
                }
            }
        }
    }

    /**
     * Puts the given state in place of the first element whose isEnabled() is true, marks it as in
     * the sheet, and renumbers all positions. Returns false on null input or when no such element
     * exists, and true otherwise, even without an adapter.
     */
    public final boolean replaceSelectedElement(ShortcutState effectState) {
        if (effectState == null) {
            return false;
        }
        int idx = -1;
        int iterCount = 0;
        for (ShortcutState shortcutState : elements) {
            if (shortcutState.isEnabled()) {
                idx = iterCount;
                break;
            }
            iterCount++;
        }
        if (idx == -1) {
            return false;
        }
        effectState.setInTopSheet(true);
        effectState.setPosition(idx);
        elements.set(idx, effectState);
        TopSheetAdapter adapter2 = adapter;
        if (adapter2 != null) {
            TopSheetAdapter it = adapter2;
            it.updateData(elements);
            it.notifyItemChanged(idx);
        }
        int i = 0;
        int j9 = elements.size();
        if (j9 > 0) {
            while (true) {
                int kji = i;
                i = kji + 1;
                elements.get(kji).setPosition(kji);
                if (i >= j9) {
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * Removes by equals match and refreshes the items from the removed index to the end; an
     * element not in the list is ignored.
     */
    public final void removeElement(ShortcutState element) {
        if (element == null) {
            return;
        }
        int adapterPos = elements.indexOf(element);
        if (adapterPos == -1) {
            return;
        }
        elements.remove(adapterPos);
        TopSheetAdapter topSheetAdapter = adapter;
        if (topSheetAdapter != null) {
            topSheetAdapter.updateData(elements);
            topSheetAdapter.notifyItemRemoved(adapterPos);
            topSheetAdapter.notifyItemRangeChanged(adapterPos, elements.size() - adapterPos);
        }
    }

    /** Whether position is a real element of the sheet, not a free slot held for a drop. */
    public static boolean isElementHit(TopSheetLayout layout, int position) {
        // getOrNull yields null for any index outside the list, including negative ones, so such
        // positions return false.
        ShortcutState element = CollectionsKt.getOrNull(layout.elements, position);
        return element != null && !element.isEnabled();
    }

    public static View.OnClickListener getElementClickListener(TopSheetLayout layout) {
        return layout.elementClickListener;
    }

    public static View.OnLongClickListener getElementLongClickListener(TopSheetLayout layout) {
        return layout.elementLongClickListener;
    }

    /** Turns the sheet's element views from one angle to the other, as the device rotates. */
    public final void rotate(float from, float to) {
        // The adapter keeps the target angle for views bound later, while views already attached
        // are animated below.
        TopSheetAdapter topSheetAdapter = adapter;
        if (topSheetAdapter != null) {
            topSheetAdapter.setElementRotation(to);
        }
        RecyclerView topSheet = findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
        if (topSheet == null) {
            return;
        }
        for (int i = 0; i < topSheet.getChildCount(); i++) {
            View child = topSheet.getChildAt(i);
            if (child != null) {
                // Each attached child turns from the start angle to the target over 300ms.
                android.animation.ObjectAnimator.ofFloat(child, "rotation", from, to).setDuration(300L).start();
            }
        }
    }

    /**
     * Point is tested in the frame of topSheetRectF, whose origin is 0,0.
     */
    public final boolean containsPoint(float f, float f2) {

        return topSheetRectF.contains(f, f2);
    }

    /**
     * Stores the y position in the adapter as its offset, then passes the point to each attached
     * child that is an ElementView; nothing is passed on when the strip has no children.
     */
    public final void dispatchTouch(float motionX, float motionY) {
        RecyclerView topSheet = findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
        if (topSheet != null) {
            RecyclerView recyclerView = topSheet;
            TopSheetAdapter adapter2 = adapter;
            if (adapter2 != null) {
                adapter2.setOffset(motionY);
            }
            if (recyclerView.getChildCount() == 0) {
                return;
            }
            int i2 = 0;
            int jcvbx = recyclerView.getChildCount();
            if (jcvbx > 0) {
                while (true) {
                    int i = i2;
                    i2 = i + 1;
                    View child = recyclerView.getChildAt(i);
                    if (child != null && (child instanceof ElementView)) {
                        ElementView.handleTouch((ElementView) child, motionX, motionY, 0L, 4, (Object) null);
                    }
                    if (i2 >= jcvbx) {
                        return;
                    }
                }
            }
        }
    }
}
