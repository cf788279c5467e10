/*
 * Places one ElementView per ShortcutState at that element's bounds, and keeps ten guide slots
 * along the top, right and left edges for hit-testing touches. setup stores the panel, rebuilds
 * the child views from its unselected items, copies the layout bounds and then builds the slots.
 * rebuildElementViews and layoutGuideRects throw until a panel is stored. After a rebuild, child i
 * shows elements[i], and onLayout, updateElementIcon and both animations rely on that index match.
 * Clicks and long clicks on children go to listeners set from outside, and the whole layout slides
 * vertically while element 20002 switches icon state.
 */
package app.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.camera.element.CameraElementPanel;
import app.camera.element.ShortcutState;

import app.ui.immersive.DataSource2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

public final class ElementLayout extends FrameLayout implements View.OnLongClickListener, android.view.View.OnClickListener {
    /**
     * Holds the guide slots in build order: indices 0 to 2 are the top row, 3 to 7 the right
     * column and 8 to 9 the left column. findRectAt returns the first hit in this order.
     */
    public final ArrayList<RectF> gridRects = new ArrayList();
    public View.OnClickListener elementClickListener;
    public View.OnLongClickListener elementLongClickListener;
    /**
     * Matches the child views by index; only rebuildElementViews fills it.
     */
    public final ArrayList<ShortcutState> elements = new ArrayList();
    public CameraElementPanel elementPanel;
    /**
     * Only its bottom is read: the slots are placed from it, and element bounds are measured
     * relative to it.
     */
    public final RectF layoutBounds = new RectF();
    /**
     * leftArea, rightArea and topArea each hold the bounding box of one slot group, set by
     * layoutGuideRects and tested with full containment.
     */
    public final RectF leftArea = new RectF();
    public final RectF rightArea = new RectF();
    /**
     * Id of the one element that findElementAt may return; other elements never count as lying
     * under a touch.
     */
    public int tempValidRectElementId;
    public final RectF topArea = new RectF();

    public ElementLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Counts elements whose bounds lie wholly inside leftArea. An empty list skips the loop, and
     * the overflow check throws rather than return a negative count; the right and top variants
     * work the same way.
     */
    private final int getInLeftLineCount() {
        int count = 0;

        if (!(this.elements instanceof Collection) || !this.elements.isEmpty()) {
            for (ShortcutState e : this.elements) {
                RectF area = this.leftArea;
                Rect bounds = e.getBounds();
                if (area.contains(new RectF(bounds)) && ++count < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
        }
        return count;
    }

    private final int getInRightLineCount() {
        int count = 0;

        if (!(this.elements instanceof Collection) || !this.elements.isEmpty()) {
            for (ShortcutState e : this.elements) {
                RectF area = this.rightArea;
                Rect bounds = e.getBounds();
                if (area.contains(new RectF(bounds)) && ++count < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
        }
        return count;
    }

    private final int getInTopLineCount() {
        int count = 0;

        if (!(this.elements instanceof Collection) || !this.elements.isEmpty()) {
            for (ShortcutState e : this.elements) {
                RectF area = this.topArea;
                Rect bounds = e.getBounds();
                if (area.contains(new RectF(bounds)) && ++count < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
        }

        return count;
    }

    public final int getTempValidRectElementId() {
        return this.tempValidRectElementId;
    }

    /**
     * Forwards a child's click with the child as the view; without a listener the click is
     * dropped.
     */
    public void onClick(View v) {
        OnClickListener listener = this.elementClickListener;
        if (listener != null) {
            listener.onClick(v);
        }

    }

    /**
     * The passed edges are ignored: each child is placed at the bounds of the element with the
     * same index, and a child with no matching element is not laid out here.
     */
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = this.getChildCount();
        if (childCount > 0) {
            int i = 0;

            do {
                int index = i++;
                ShortcutState element = CollectionsKt.getOrNull(this.elements, index);
                if (element != null) {
                    View child = this.getChildAt(index);
                    if (child != null) {
                        child.layout(element.getBounds().left, element.getBounds().top,
                                element.getBounds().right, element.getBounds().bottom);
                    }
                }
            } while (i < childCount);
        }

    }

    public boolean onLongClick(View v) {
        View.OnLongClickListener listener = this.elementLongClickListener;
        // Returns false without a listener, so the long press is not consumed.
        return listener != null ? listener.onLongClick(v) : false;
    }

    public final void setElementClickListener(OnClickListener listener) {
        this.elementClickListener = listener;
    }

    public final void setElementLongClickListener(OnLongClickListener listener) {
        this.elementLongClickListener = listener;
    }

    public final void setTempValidRectElementId(int id) {
        this.tempValidRectElementId = id;
    }

    public final void updateElementIcon(ShortcutState element) {
        Intrinsics.checkNotNullParameter(element, "element");

        // Linear search by id. If nothing matches, index stays -1, getChildAt returns null and the
        // call does nothing.
        int index = -1;
        int i = 0;

        for (Iterator<ShortcutState> iterator = this.elements.iterator(); iterator.hasNext(); ++i) {
            ShortcutState it = iterator.next();
            if (it.getId() == element.getId()) {
                index = i;
                break;
            }
        }

        View child = this.getChildAt(index);
        ElementView dragView;
        if (child instanceof ElementView) {
            dragView = (ElementView) child;
        } else {
            dragView = null;
        }

        if (dragView != null) {
            dragView.setIcon(element.getIcon());
        }

    }

    // Shifts the rect up by the bottom of the layout bounds and rounds it outwards.
    public final Rect toLayoutRect(RectF rectF) {
        // The argument itself is offset, so the caller's rect changes. With layoutBounds.bottom
        // 200, (10.2, 250.5, 60.7, 300.1) becomes (10.2, 50.5, 60.7, 100.1) and rounds out to (10,
        // 50, 61, 101).
        Intrinsics.checkNotNullParameter(rectF, "rectF");
        rectF.offset(0.0F, -this.layoutBounds.bottom);
        Rect rect = new Rect();
        rectF.roundOut(rect);
        return rect;
    }

    public final void rebuildElementViews() {
        CameraElementPanel panel = this.elementPanel;
        if (panel == null) {
            throw new NullPointerException("must invoke setup first");
        } else {
            Collection elements = panel.getUnselectedItems();
            // The first child's rotation is read before the views are removed, so the new views
            // keep the current orientation.
            View child = this.getChildAt(0);
            float rotate = child == null ? 0.0F : child.getRotation();
            // removeAllViewsInLayout does not request a layout itself; the addView calls below do.
            this.removeAllViewsInLayout();
            this.elements.clear();
            if (!elements.isEmpty()) {
                // Views are added in the same order as elements, which keeps child index equal to
                // element index.
                this.elements.addAll(elements);
                int itemSize = panel.getItemSize();
                int i = 0;
                int n = this.elements.size();
                if (n > 0) {

                    do {
                        int index = i++;
                        Object element = this.elements.get(index);
                        Intrinsics.checkNotNullExpressionValue(element, "mWorkspaceElements[i]");
                        ShortcutState item = (ShortcutState) element;
                        Context context = this.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        ElementView dragView = new ElementView(context);
                        dragView.setElementInfo(item);
                        dragView.setIcon(item.getIcon());
                        // The new view for element 20002 keeps its default rotation instead of
                        // copying the current one.
                        if (item.getId() != 20002) {
                            dragView.setRotation(rotate);
                        }

                        dragView.setOnClickListener(this);
                        dragView.setOnLongClickListener(this);
                        // Each view is a square of the panel's item size; onLayout sets its
                        // position later.
                        this.addView(dragView, itemSize, itemSize);
                    } while (i < n);

                }
            }

        }
    }

    public final void animateDown(float translateY, final Function0<Unit> animateEnd) {
        Intrinsics.checkNotNullParameter(animateEnd, "animateEnd");

        // Looks up element 20002. If it is absent, getOrNull gets -1 and the method returns
        // without animating or calling animateEnd, so callers cannot rely on the callback.
        int index = -1;
        int i = 0;

        for (Iterator<ShortcutState> iterator = this.elements.iterator(); iterator.hasNext(); ++i) {
            ShortcutState it = iterator.next();
            if (it.getId() == 20002) {
                index = i;
                break;
            }
        }

        final ShortcutState element = CollectionsKt.getOrNull(this.elements, index);
        if (element == null) {
            return;
        } else {
            // The icon state changes before the slide, but the view's icon is refreshed only when
            // the animation ends.
            element.setIconState(1);
            // Slides the whole layout, not one child, from 0 to translateY over 200 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", new float[]{0.0F, translateY});
            animator.setDuration(200L);
            final int childIndex = index;
            animator.addListener(new Animator.AnimatorListener() {
                public void onAnimationCancel(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                }

                // Android also calls onAnimationEnd after a cancel, so the icon update and
                // animateEnd run then too.
                public void onAnimationEnd(Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, "animator");

                    View child = ElementLayout.this.getChildAt(childIndex);
                    ElementView dragView;
                    if (child instanceof ElementView) {
                        dragView = (ElementView) child;
                    } else {
                        dragView = null;
                    }

                    if (dragView != null) {
                        dragView.setIcon(element.getIcon());
                    }
                    animateEnd.invoke();
                }

                public void onAnimationRepeat(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                }

                public void onAnimationStart(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                }
            });
            animator.start();
        }
    }

    public final boolean isEmptyTouch(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        RectF rect = this.findRectAt(ev.getX(), ev.getY());
        // A touch outside every slot counts as empty, as does a slot holding no matching element.
        if (null == rect) {
            return true;
        } else {
            return this.findElementAt(rect) == null;
        }
    }

    public final RectF findRectAt(float x, float y) {
        Iterator<RectF> iterator = this.gridRects.iterator();

        RectF found;
        while (true) {
            if (iterator.hasNext()) {
                RectF rect = iterator.next();
                if (!rect.contains(x, y)) {
                    continue;
                }

                found = rect;
                break;
            }

            found = null;
            break;
        }

        // A copy is returned, so offsetting it, as toLayoutRect does, leaves the stored slot
        // unchanged.
        return found == null ? null : new RectF(found);
    }

    public final boolean isInRightArea(RectF rectF) {
        // Containment must be full: a rect that only overlaps the area is not in it, and null
        // never is.
        return rectF == null ? false : this.rightArea.contains(rectF);
    }

    public final ShortcutState findElementAt(final RectF rectF) {
        if (null == rectF) {
            return null;
        } else {
            // Only elements whose id matches tempValidRectElementId are candidates.
            Iterator iterator = SequencesKt.filter(CollectionsKt.asSequence(this.elements), new Function1<ShortcutState, Boolean>() {
                final boolean matches(ShortcutState it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return it.getId() == ElementLayout.this.getTempValidRectElementId();
                }

                public Boolean invoke(ShortcutState p1) {
                    return this.matches(p1);
                }
            }).iterator();

            while (iterator.hasNext()) {
                ShortcutState element = (ShortcutState) iterator.next();
                // Element bounds are relative to layoutBounds.bottom while slots are not, so the
                // centre's y is shifted back before the test. Only the centre has to fall inside
                // the slot.
                if (rectF.contains(element.getBounds().centerX(), element.getBounds().centerY() + this.layoutBounds.bottom)) {
                    return element;
                }
            }

            return null;
        }
    }

    // Builds three slots along the top, five down the right edge and two down the left edge,
    // and records the bounds of each group as the top, right and left areas.
    public final void layoutGuideRects() {
        CameraElementPanel panel = this.elementPanel;
        if (panel == null) {
            throw new NullPointerException("must invoke setup first");
        } else {
            int panelWidth = panel.getScreenWidth();
            int itemSize = panel.getItemSize();
            this.gridRects.clear();
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Padding is 20 dp converted to pixels for the current display.
            float padding = DataSource2.dpToPx(context, 20.0F);
            int i = 1;

            do {
                int column = i++;
                RectF rect = new RectF();
                // Columns 1 to 3 are used, so the first slot already sits one item plus padding
                // from the left. With itemSize 100 and padding 50 px, the lefts are 150, 300 and
                // 450.
                rect.left = (float) column * (float) itemSize + (float) column * padding;
                rect.top = this.layoutBounds.bottom;
                rect.right = rect.left + (float) itemSize;
                rect.bottom = rect.top + (float) itemSize;
                this.gridRects.add(rect);
            } while (i < 4);

            RectF area = this.topArea;
            area.set(
                    CollectionsKt.first(this.gridRects).left,
                    CollectionsKt.first(this.gridRects).top,
                    this.gridRects.get(2).right,
                    CollectionsKt.first(this.gridRects).bottom
            );
            i = 0;

            do {
                // Rows start at 1, so the side slots begin one item height below the top row and
                // never overlap it.
                int row = ++i;
                RectF it = new RectF();
                // Right slots sit against panelWidth; rows 1 to 5 become slots 3 to 7, which
                // rightArea then spans.
                it.left = (float) panelWidth - (float) itemSize;
                it.top = row * itemSize + this.layoutBounds.bottom;
                it.right = (float) panelWidth;
                it.bottom = it.top + (float) itemSize;
                this.gridRects.add(it);
            } while (i < 5);

            this.rightArea.set(this.gridRects.get(3).left, this.gridRects.get(3).top, this.gridRects.get(3).right, this.gridRects.get(7).bottom);
            i = 0;

            do {
                int row = ++i;
                RectF it = new RectF();
                it.left = 0.0F;
                it.top = row * itemSize + this.layoutBounds.bottom;
                it.right = (float) itemSize;
                it.bottom = it.top + (float) itemSize;
                this.gridRects.add(it);
            } while (i < 2);

            // Left slots 8 and 9 run down the left edge, and leftArea spans both.
            this.leftArea.set(0.0F, this.gridRects.get(8).top, this.gridRects.get(8).right, this.gridRects.get(9).bottom);
        }
    }

    public final String getAreaName(RectF rectF) {
        String area;
        // Areas are tested in the order top, left, right; a rect inside none of them gives null.
        if (this.isInTopArea(rectF)) {
            area = "top";
        } else if (this.isInLeftArea(rectF)) {
            area = "left";
        } else if (this.isInRightArea(rectF)) {
            area = "right";
        } else {
            area = null;
        }

        return area;
    }

    public final boolean isInTopArea(RectF rectF) {
        return rectF == null ? false : this.topArea.contains(rectF);
    }

    public final void animateUp(float translateY) {
        int index = -1;
        int i = 0;

        for (Iterator<ShortcutState> iterator = this.elements.iterator(); iterator.hasNext(); ++i) {
            ShortcutState it = iterator.next();
            if (it.getId() == 20002) {
                index = i;
                break;
            }
        }

        final ShortcutState element = CollectionsKt.getOrNull(this.elements, index);
        if (element == null) {
            return;
        } else {
            // Mirrors animateDown: state 0, a slide back from translateY to 0, and no completion
            // callback.
            element.setIconState(0);
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", new float[]{translateY, 0.0F});
            animator.setDuration(200L);
            final int childIndex = index;

            animator.addListener(new Animator.AnimatorListener() {
                public void onAnimationCancel(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                }

                public void onAnimationEnd(Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, "animator");
                    View child = ElementLayout.this.getChildAt(childIndex);
                    ElementView dragView;
                    if (child instanceof ElementView) {
                        dragView = (ElementView) child;
                    } else {
                        dragView = null;
                    }

                    if (dragView != null) {
                        dragView.setIcon(element.getIcon());
                    }

                }

                public void onAnimationRepeat(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                }

                public void onAnimationStart(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                }
            });
            animator.start();
        }
    }

    public final boolean isInLeftArea(RectF rectF) {
        return rectF == null ? false : this.leftArea.contains(rectF);
    }

    public final void translateElements(float dx, float dy) {
        int childCount = this.getChildCount();
        if (childCount > 0) {
            int i = 0;

            do {
                int index = i++;
                View child = this.getChildAt(index);

                if (child != null && child instanceof ElementView) {
                    // The mask 4 marks the third argument as defaulted, so ElementView's own
                    // default replaces 0L. The same dx and dy go to every ElementView child.
                    ElementView.translateTo$default((ElementView) child, dx, dy, 0L, 4, null);
                }
            } while (i < childCount);

        }
    }

    /** Turns every element view from one angle to the other, as the device rotates. */
    public final void rotate(float from, float to) {
        int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            if (child instanceof ElementView) {
                // Unlike rebuildElementViews, this also turns the view of element 20002.
                ElementView.animateRotation$default((ElementView) child, from, to, 0L, 4, null);
            }
        }
    }

    public final void setup(CameraElementPanel elementHelper, RectF bounds) {

        // A null panel throws at once instead of failing later in rebuildElementViews.
        if (elementHelper == null) {
            throw new NullPointerException("elementHelper must not null ");
        } else {
            this.elementPanel = elementHelper;
            this.rebuildElementViews();
            // A null bounds keeps the previous layoutBounds, which starts empty with bottom 0.
            if (bounds != null) {
                this.layoutBounds.set(bounds);
            }

            // Slots are built only after layoutBounds is set, since their tops are offsets from
            // its bottom.
            this.layoutGuideRects();
        }
    }
}
