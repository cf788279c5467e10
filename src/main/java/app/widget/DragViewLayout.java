/*
 * Hosts an inflated layout made of a top view, a DragLayout that holds the draggable content, and
 * a bottom anchor view, and sizes them from XML attributes. The constructor reads the attributes,
 * inflates the layout and registers a global layout listener. onMeasure re-measures the anchor,
 * top view and DragLayout from either fixed or percent values and stores the top height in
 * currentTop. The layout listener then runs after measuring and uses currentTop to set the
 * DragLayout's maximum drag. State changes from the DragLayout show or hide the top view, a tap on
 * the top view closes the drag content, and the public setters forward to the DragLayout found by
 * id.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.core.face.resource.material.R;

/**
 * 支持上下拖动的ViewGroup，内容区域分为：顶部view(可包含任何layout)、底部拖动layout、底部锚点
 */
public final class DragViewLayout extends FrameLayout {

    /**
     * Being false, this skips every Log call in the class.
     */
    private final static boolean DEBUG = false;

    /**
     * 拖动内容容器的底部 到父容器底部的距离，也就顶部View的最小高度
     * 优先级如下：
     * 1. 如果设置了dragMinHeight，则按此值来定初始高度
     * 2. 如果设置了dragMinHeightPercent，则按height的百分比设置初始高度
     * 3. 默认寻找layout中的anchor view的底部布局，按anchor view的底部来定拖动内容的初始高度
     */
    private int dragMinHeight, dragMinHeightPercent;

    /**
     * 顶部view最小高度
     * 优先级如下：
     * 1. 如果设置了dragMarginTop，则按此值来定初始高度
     * 2. 如果设置了dragMarginTopPercent，则按height的百分比设置初始高度
     */
    private int dragMarginTop, dragMarginTopPercent;

    /**
     * 记录顶部View初始高度
     */
    private int currentTop;

    /**
     * 拖动布局初始化时，拖动内容是否需要从底部展示到初始化的位置上
     */
    private boolean initAnimationEnable = true;
    /**
     * Read from init_gravity with a default of 0. A value of 1 makes the layout listener return
     * right after setting the max drag, so neither startAnimation call runs.
     */
    private int initGravity;

    public DragViewLayout(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read first and the layout is inflated before any findViewById, because every
     * later lookup relies on the inflated children.
     */
    public DragViewLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The TypedArray must stay open until every value is copied into a field; it is recycled
        // at the end of the constructor.
        TypedArray a = context
                .obtainStyledAttributes(attrs, R.styleable.DragViewLayout, defStyleAttr, 0);
        // A default of 0 stands for "not set", and onMeasure checks each value against 0 to choose
        // between the fixed and percent options.
        dragMarginTop = a.getDimensionPixelSize(R.styleable.DragViewLayout_drag_margin_top, 0);
        // Read as a plain int percentage, so 30 means 30 percent of the measured height.
        dragMarginTopPercent = a
                .getInt(R.styleable.DragViewLayout_drag_margin_top_percent_of_parent, 0);
        dragMinHeight = a.getDimensionPixelSize(R.styleable.DragViewLayout_drag_min_height, 0);
        dragMinHeightPercent = a
                .getInt(R.styleable.DragViewLayout_drag_min_height_percent_of_parent, 0);
        initAnimationEnable = a.getBoolean(R.styleable.DragViewLayout_init_animation_enable, true);
        initGravity = a.getInt(R.styleable.DragViewLayout_init_gravity, 0);

        // A color of 0 leaves the inflated drag_layout background unchanged.
        int dragBackgroundColor = a.getColor(R.styleable.DragViewLayout_drag_scroll_background, 0);

        // Inflating with this as the root attaches the children directly here, which is what lets
        // findViewById resolve view_top, drag_layout and bottom_anchor_point.
        LayoutInflater.from(context).inflate(R.layout.drag_view_layout, this);

        if (dragBackgroundColor != 0) {
            findViewById(R.id.drag_layout).setBackgroundColor(dragBackgroundColor);
        }

        // once laid out, set the max drag distance and play the initial animation
        final ViewTreeObserver vto = findViewById(R.id.bottom_anchor_point).getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // This return leaves the listener registered, so it runs again on the next layout.
                if (findViewById(R.id.bottom_anchor_point) == null) {
                    return;
                }
                if (DEBUG) {
                    Log.d("DragViewLayout", "");
                }
                // Unregistering here stops later layout passes from repeating the drag-range setup
                // and the animation.
                findViewById(R.id.bottom_anchor_point).getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);

                // The listener has already been removed at this point, so a missing drag_layout
                // means the setup is skipped for good.
                if ((DragLayout) findViewById(R.id.drag_layout) == null) {
                    return;
                }
                // The "first_in_sticker" flag defaults to false. The animated branch writes true,
                // so a later read of the flag takes the zero-argument path.
                boolean hasShake = CommonSharedPrefs.getBoolean("sticker_page",
                        context, "first_in_sticker", false);
                if (DEBUG) {
                    Log.d("DragViewLayout", "hasShake" + hasShake);
                }

                // The drag range is the anchor's top minus the top view height. For example, an
                // anchor top of 1500 px and a currentTop of 400 gives 1100. currentTop stays 0 if
                // neither top margin attribute was set.
                float maxTopDrag = findViewById(R.id.bottom_anchor_point).getTop() * 1.0F
                        - currentTop;
                ((DragLayout) findViewById(R.id.drag_layout)).setMaxTopDrag(maxTopDrag);

                // This skips both animation calls, but maxTopDrag has already been set.
                if (initGravity == 1) {
                    return;
                }
                // The zero-argument call runs when the flag is already true or when the init
                // animation is disabled by attribute.
                if (hasShake || !initAnimationEnable) {
                    ((DragLayout) findViewById(R.id.drag_layout)).startAnimation(0, 0);
                } else {
                    CommonSharedPrefs.putBoolean("sticker_page", context,
                            "first_in_sticker", true);
                    ((DragLayout) findViewById(R.id.drag_layout)).startAnimation(500, 900);
                }
            }
        });
        // Recycling here does not affect the listener, which reads only fields.
        a.recycle();

        initViewTopClick();

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super first measures every child using FrameLayout rules. The calls below then
        // re-measure selected children with exact heights, and the last measurement wins.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The spec size is used whatever its mode, so the percentages apply to the size the parent
        // offered.
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // A fixed minimum height takes priority over a percentage. For example, 20 percent of 1000
        // px with 40 px of bottom padding measures the anchor at exactly 160.
        if (dragMinHeight != 0) {
            // measure
            int minHeight =
                    MeasureSpec.makeMeasureSpec(dragMinHeight - getPaddingBottom(), MeasureSpec.EXACTLY);
            findViewById(R.id.bottom_anchor_point).measure(widthMeasureSpec, minHeight);
        } else if (dragMinHeightPercent != 0) {
            int minHeight = MeasureSpec.makeMeasureSpec(
                    dragMinHeightPercent * height / 100 - getPaddingBottom(), MeasureSpec.EXACTLY);
            findViewById(R.id.bottom_anchor_point).measure(widthMeasureSpec, minHeight);
        }

        // A fixed top margin takes priority over a percentage. Either option sets currentTop,
        // which the layout listener reads later.
        if (dragMarginTop != 0) {
            currentTop = dragMarginTop;
            // measure
            int topHeight = MeasureSpec.makeMeasureSpec(currentTop, MeasureSpec.EXACTLY);
            findViewById(R.id.view_top).measure(widthMeasureSpec, topHeight);

            // The drag area gets everything below the top view. For example, a height of 2000 with
            // a margin of 600 and padding of 40 gives 1360.
            int dragHeight = MeasureSpec
                    .makeMeasureSpec(height - dragMarginTop - getPaddingBottom(), MeasureSpec.EXACTLY);
            ((DragLayout) findViewById(R.id.drag_layout)).measure(widthMeasureSpec, dragHeight);
        } else if (dragMarginTopPercent != 0) {
            // For example, 30 percent of 2000 gives a currentTop of 600.
            currentTop = dragMarginTopPercent * height / 100;
            // measure
            int topHeight = MeasureSpec.makeMeasureSpec(currentTop, MeasureSpec.EXACTLY);
            findViewById(R.id.view_top).measure(widthMeasureSpec, topHeight);

            int dragHeightSpec = MeasureSpec
                    .makeMeasureSpec(height - currentTop - getPaddingBottom(), MeasureSpec.EXACTLY);
            ((DragLayout) findViewById(R.id.drag_layout))
                    .measure(widthMeasureSpec, dragHeightSpec);
        }
    }

    public final void setDragEnable(boolean enable) {
        ((DragLayout) findViewById(R.id.drag_layout)).setDragEnable(enable);
    }


    /**
     * The caller's listener is wrapped so its callbacks always run first and the top view
     * visibility is updated afterwards. A null listener fails on the first callback.
     */
    public final void setOnStateChangeListener(final DragLayout.OnStateChangeListener onStateChangeListener) {
        ((DragLayout) findViewById(R.id.drag_layout))
                .setOnStateChangeListener(new DragLayout.OnStateChangeListener() {
                    @Override
                    public void onStateChanged(int newState) {
                        onStateChangeListener.onStateChanged(newState);

                        if (DEBUG) {
                            Log.d("DragViewLayout", "state:" + newState);
                        }
                        // State 0 shows the top view and states 1 and 2 hide it. Any other value
                        // leaves its visibility as it was.
                        switch (newState) {

                            case 0:
                                findViewById(R.id.view_top).setVisibility(VISIBLE);
                                break;
                            case 1:
                                findViewById(R.id.view_top).setVisibility(GONE);
                                break;
                            case 2:
                                findViewById(R.id.view_top).setVisibility(GONE);
                                break;
                        }
                    }

                    @Override
                    public void onScrolled(int distance, float progress, int duration) {
                        onStateChangeListener.onScrolled(distance, progress, duration);
                    }
                });
    }

    /**
     * Runs once from the constructor, after inflation, so view_top exists.
     */
    private void initViewTopClick() {
        // 点击空白view_top 拖动view隐藏
        findViewById(R.id.view_top).setOnClickListener(v -> {
            DragLayout dragLayout = (DragLayout) findViewById(R.id.drag_layout);
            if (dragLayout == null) {
                return;
            }
            dragLayout.close();

        });
    }

    /**
     * Clears any existing children first, so the DragLayout ends up holding only this view.
     */
    public final void setDragContent(@NonNull View view) {
        ((DragLayout) findViewById(R.id.drag_layout)).removeAllViews();
        ((DragLayout) findViewById(R.id.drag_layout)).addView(view);
    }

    /** Brings the drag content back to where it starts, as a reloaded page shows it. */
    public final void refresh() {
        // Does nothing beyond restoreDragLayout.
        restoreDragLayout();
    }

    public final void restoreDragLayout() {
        DragLayout dragLayout = (DragLayout) findViewById(R.id.drag_layout);
        if (dragLayout == null) {
            return;
        }
        // Returns silently above if drag_layout is absent.
        dragLayout.restore();
    }

    /** Puts {@code view} in the draggable part, as its content. */
    public final void setContentView(View view) {
        ((DragLayout) findViewById(R.id.drag_layout)).addView(view);
    }

    /** setDragContent under the name the sticker store panel calls it by. */
    public final void setContent(@NonNull View view) {
        // Same effect as setDragContent: the previous drag content is removed before this view is
        // added.
        setDragContent(view);
    }

    /** The picker's pages go in as the drag content. */
    public final void animate(@NonNull View content) {
        // This only swaps the drag content through setDragContent and does not start any animation
        // itself.
        setDragContent(content);
    }
}
