/*
 * Hosts a camera shortcut sheet: a drag layer, a top sheet that can slide open, an element
 * workspace below it and an arrow hint, all sharing one CameraElementPanel built in the
 * constructor. Clicks and long clicks from element views in both layouts come back here; onClick
 * dispatches on the element's id, and most cases advance the element's state through updateItem,
 * which repaints it, saves the panel and returns the new value for the CameraActionListener.
 * Within this class the expanded flag changes only in toggleSheet, and it decides whether long
 * clicks may start drags and whether back presses are consumed. The panel's elements are saved
 * again on detach.
 */
package app.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Iterator;

import com.mmxjandroid.txcameracts.R;

import app.ui.immersive.DataSource2;
import app.media.DensityUtil;
import app.camera.element.CameraActionListener;
import app.camera.element.CameraElementPanel;
import app.camera.element.ShortcutState;
import app.cache.storage.Throttle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SheetLayout extends FrameLayout implements View.OnLongClickListener, View.OnClickListener {

    public ElementDragLayer dragLayer;
    public TopSheetLayout topSheetLayout;
    public ElementLayout elementLayout;
    public View topSheetContainer;
    public TextView arrowView;
    public CameraElementPanel elementPanel;

    /**
     * True while the top sheet is open; starts closed.
     */
    public boolean expanded = false;
    /**
     * On-screen top of this view in pixels, captured after the first layout; stays 0 until a
     * non-zero top is seen.
     */
    public int topOffset;

    /**
     * Receives every camera action chosen on the sheet; each handler checks it for null, so
     * actions before it is set are dropped.
     */
    public CameraActionListener elementListener;

    /**
     * The panel is created and sized before any child is bound, because the drag layer, top sheet
     * and element layout all receive it during setup.
     */
    public SheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.xk, this);

        elementPanel = new CameraElementPanel(this);
        initElementSize();

        dragLayer = (ElementDragLayer) findViewById(R.id.no);
        if (dragLayer != null) {
            dragLayer.bind(this, elementPanel);
        }

        topSheetLayout = (TopSheetLayout) findViewById(R.id.element_top_sheet);
        if (topSheetLayout != null) {
            topSheetLayout.setup(elementPanel);
            topSheetLayout.setElementClickListener(this);
            topSheetLayout.setElementLongClickListener(this);
        }

        topSheetContainer = findViewById(R.id.b6v);
        if (topSheetContainer != null) {
            ViewGroup.LayoutParams layoutParams = topSheetContainer.getLayoutParams();
            RectF topSheetRectF = topSheetLayout != null ? topSheetLayout.getTopSheetRectF() : null;
            // Boxed so a missing top sheet or rect yields a zero-height container; a fractional
            // height is truncated, so 240.7 becomes 240.
            Float containerHeight = topSheetRectF == null ? null : topSheetRectF.height();
            layoutParams.height = containerHeight == null ? 0 : containerHeight.intValue();
        }

        elementLayout = (ElementLayout) findViewById(R.id.element_workspace);
        if (elementLayout != null) {
            // The element layout gets the same top-sheet rect, or null when the top sheet is
            // absent.
            elementLayout.setup(elementPanel, topSheetLayout != null ? topSheetLayout.getTopSheetRectF() : null);
            elementLayout.setElementClickListener(this);
            elementLayout.setElementLongClickListener(this);
        }

        arrowView = (TextView) findViewById(R.id.axm);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Once laid out, pass the view's on-screen top to the panel.
        post(() -> {
            Rect rect = new Rect();
            getGlobalVisibleRect(rect);

            if (rect.top != 0) {
                if (elementPanel != null) {
                    elementPanel.setOffsetY(rect.top);
                }
                topOffset = rect.top;
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (elementPanel != null) {
            elementPanel.saveElements();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Views without element info return false so the long click is not consumed.
        ElementView elementView = (v instanceof ElementView) ? (ElementView) v : null;
        ShortcutState shortcutState = elementView == null ? null : elementView.getElementInfo();
        if (shortcutState == null) {
            return false;
        }

        // Drags start only while the sheet is expanded and the element is not fixed; startDrag's
        // result decides whether the long click is consumed.
        if (expanded) {
            if (!shortcutState.isFixed()) {
                return dragLayer == null ? false : dragLayer.startDrag((ElementView) v);
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // When Throttle.allow(1000L) returns false the click is dropped entirely, without the
        // press animation.
        if (!Throttle.allow(1000L)) {
            return;
        }

        ElementView elementView = (v instanceof ElementView) ? (ElementView) v : null;
        ShortcutState shortcutState = elementView == null ? null : elementView.getElementInfo();
        if (shortcutState == null) {
            return;
        }

        if (elementPanel != null) {
            // Press feedback plays before dispatch, even for ids the switch ignores.
            elementPanel.animatePress(v, false, null);
        }

        // Ids without a case, such as 20010, only get the press animation.
        switch (shortcutState.getId()) {
            case 20001:
                CameraActionListener listener = elementListener;
                if (listener == null) {
                    break;
                }
                listener.onBackClick();
                break;

            case 20002:
                toggleSheet();
                break;

            case 20003:
                handleItemSelected(shortcutState);
                break;

            case 20004:
                handleCollapse();
                break;

            case 20005:
                handleItemFlashTap(shortcutState);
                break;

            case 20006:
                handleItemDelete(shortcutState);
                break;

            case 20007:
                handleItemMove(shortcutState);
                break;

            case 20008:
                handleItemToggled(shortcutState);
                break;

            case 20009:
                handleRefresh();
                break;

            case 20011:
                handleItemClicked(shortcutState);
                break;

            default:
                break;
        }
    }

    public final void setElementClickListener(CameraActionListener listener) {
        elementListener = listener;
    }

    /**
     * Without a top-sheet rect nothing happens and expanded keeps its value.
     */
    public final void toggleSheet() {
        RectF topSheetRectF = topSheetLayout == null ? null : topSheetLayout.getTopSheetRectF();
        if (topSheetRectF == null) {
            return;
        }

        boolean next = !expanded;
        CameraActionListener listener = elementListener;
        if (listener != null) {
            // The listener hears the new state and the truncated sheet height before any animation
            // starts.
            listener.onMoreClick(next, (int) topSheetRectF.height());
        }

        if (next) {
            ElementLayout layout = elementLayout;
            if (layout != null) {

                // Runs after the element layout has finished expanding.
                class ExpandAction extends Lambda<Unit> implements Function0<Unit> {

                    ExpandAction() {
                        super(0);
                    }

                    @Override
                    public Unit invoke() {
                        invokeBody();
                        return Unit.INSTANCE;
                    }

                    public final void invokeBody() {
                        TopSheetLayout topSheetLayout1 = topSheetLayout;
                        if (topSheetLayout1 != null) {
                            topSheetLayout1.show();
                        }

                        View view = topSheetContainer;
                        if (view != null) {
                            // 0 is View.VISIBLE.
                            view.setVisibility(0);
                        }
                    }

                }

                // The top sheet and its container appear only in the callback after the layout
                // moves down; if elementLayout is null they stay hidden even though expanded still
                // becomes true.
                layout.animateDown(topSheetRectF.height(), new ExpandAction());
            }
        } else {
            // Collapsing hides the sheet first, then moves the element layout back up by the same
            // height.
            TopSheetLayout topSheetLayout1 = topSheetLayout;
            if (topSheetLayout1 != null) {
                topSheetLayout1.hide();
            }

            if (topSheetContainer != null) {
                topSheetContainer.setVisibility(View.GONE);
            }

            ElementLayout layout = elementLayout;
            if (layout != null) {
                layout.animateUp(topSheetRectF.height());
            }
        }

        expanded = next;
    }

    /**
     * The state still advances and is saved, but the listener is only told a flip happened,
     * without the value.
     */
    public final void handleItemSelected(ShortcutState item) {
        updateItem(item);
        CameraActionListener listener = elementListener;
        if (listener != null) {
            listener.onFlipClick();
        }
    }

    /**
     * The element's new state is passed on as the timer value.
     */
    public final void handleItemDelete(ShortcutState item) {
        int newValue = updateItem(item);
        CameraActionListener listener = elementListener;
        if (listener != null) {
            listener.setTimer(newValue);
        }
    }

    /**
     * Both layouts and the arrow rotate through the same angles; the arrow's rotation runs for 300
     * ms.
     */
    public final void updateOffsets(float from, float to) {
        TopSheetLayout topSheetLayout1 = topSheetLayout;
        if (topSheetLayout1 != null) {
            topSheetLayout1.rotate(from, to);
        }

        ElementLayout elementLayout1 = elementLayout;
        if (elementLayout1 != null) {
            elementLayout1.rotate(from, to);
        }

        if (arrowView != null) {
            ObjectAnimator.ofFloat(arrowView, "rotation", from, to).setDuration(300L).start();
        }
    }

    /**
     * The grid is shown only when the new state is exactly 1.
     */
    public final void handleItemToggled(ShortcutState item) {
        int newValue = updateItem(item);
        CameraActionListener listener = elementListener;
        if (listener != null) {
            listener.setGridVisible(newValue == 1);
        }
    }

    /**
     * Advances the item to its next state, repaints it in whichever layout holds it, saves the
     * panel after every change, and returns the new state for the caller to forward.
     */
    public final int updateItem(ShortcutState item) {
        int newValue = item.nextState();
        item.setState(newValue);

        if (item.isInTopSheet()) {
            TopSheetLayout topSheetLayout1 = topSheetLayout;
            if (topSheetLayout1 != null) {
                topSheetLayout1.notifyElementChanged(item);
            }
        } else {
            ElementLayout elementLayout1 = elementLayout;
            if (elementLayout1 != null) {
                elementLayout1.updateElementIcon(item);
            }
        }

        if (elementPanel != null) {
            elementPanel.saveElements();
        }

        return newValue;
    }

    /**
     * The hint arrow is offered before the state change on every call, but showArrow itself limits
     * it to the first time.
     */
    public final void handleItemClicked(ShortcutState item) {
        showArrow();

        int newValue = updateItem(item);
        CameraActionListener listener = elementListener;
        if (listener != null) {
            listener.setMode(newValue);
        }
    }

    // Shown only the first time, then hidden again after three seconds.
    public final void showArrow() {
        // The shared first-show flag is cleared right away, so later clicks skip the arrow even
        // before the three seconds pass.
        if (!CameraElementPanel.Companion.isFirstShow()) {
            return;
        }

        if (arrowView != null) {
            arrowView.setVisibility(VISIBLE);
        }

        CameraElementPanel.Companion.setFirstShow(false);
        postDelayed(() -> {
            if (arrowView != null) {
                arrowView.setVisibility(GONE);
            }
        }, 3000L);
    }

    /**
     * An open sheet is collapsed first, then the filter action fires whether or not it was open.
     */
    public final void handleCollapse() {
        if (expanded) {
            toggleSheet();
        }

        CameraActionListener listener = elementListener;
        if (listener != null) {
            listener.onFilterClick();
        }
    }

    /**
     * Flash is enabled only for state 1.
     */
    public final void handleItemFlashTap(ShortcutState item) {
        int newValue = updateItem(item);
        CameraActionListener listener = elementListener;
        if (listener != null) {
            listener.setFlashEnabled(newValue == 1);
        }
    }

    /**
     * The new state is forwarded unchanged as the ratio value.
     */
    public final void handleItemMove(ShortcutState item) {
        int newValue = updateItem(item);
        CameraActionListener listener = elementListener;
        if (listener != null) {
            listener.setRatio(newValue);
        }
    }

    /**
     * Same collapse-first order as handleCollapse, then the album action.
     */
    public final void handleRefresh() {
        if (expanded) {
            toggleSheet();
        }

        CameraActionListener listener = elementListener;
        if (listener != null) {
            listener.onAlbumClick();
        }
    }

    /**
     * Fits five items across the screen with four 20dp gaps; e.g. width 1080 and 20dp = 60px gives
     * spaceAll 240 and items of (1080 - 240) / 5 = 168 pixels.
     */
    public final void initElementSize() {
        int width = (int) DensityUtil.getScreenWidth(getContext());
        float spaceAll = DataSource2.dp2px(getContext(), 20f) * 4;
        float itemSizeValue = (width - spaceAll) / 5;

        if (elementPanel != null) {
            elementPanel.setup(width, (int) itemSizeValue);

        }
    }

    /** Fades the whole sheet in or out, as when the camera guide covers it. */
    public final void setVisibleAnimated(boolean visible) {
        // Cancelling stops any running fade so the new one starts from the current alpha.
        animate().cancel();
        if (visible) {
            setVisibility(VISIBLE);
            animate().alpha(1f).setDuration(200L).start();
        } else {
            // INVISIBLE keeps the sheet's layout space after the fade-out.
            animate().alpha(0f).setDuration(200L).withEndAction(() -> setVisibility(INVISIBLE)).start();
        }
    }

    public final void setTopSheetVisibility(boolean show) {

        if (topSheetLayout != null) {
            topSheetLayout.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * Returns false when it consumed the back press by collapsing the sheet; true means nothing
     * was done here and the caller should handle it.
     */
    public final boolean handleBackPress() {
        if (expanded) {
            toggleSheet();
            return false;
        }
        return true;
    }

    /**
     * Returns the state of the first panel element with the given id, or 0 when the panel or its
     * elements are null or no id matches.
     */
    public final int findItemValue(int id) {
        int valueIfMissing = 0;
        ShortcutState element = null;

        CameraElementPanel panel = elementPanel;
        if (panel != null) {
            Iterable<ShortcutState> panelElements = panel.getElements();
            if (panelElements != null) {
                Iterator<ShortcutState> iterator = panelElements.iterator();
                while (true) {
                    ShortcutState element1;
                    // Non-matching elements are skipped; running out of elements leaves null, and
                    // either way the loop ends at the break.
                    if (iterator.hasNext()) {
                        element1 = iterator.next();
                        if (element1.getId() != id) {
                            continue;
                        }
                    } else {
                        element1 = null;
                    }
                    element = element1;
                    break;
                }
            }
        }

        return element != null ? element.getState() : valueIfMissing;
    }
}
