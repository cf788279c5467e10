/*
 * Draws a list of strings in one row: the selected one bold and centred, the others placed to its
 * left and right. The user changes the selection by dragging or tapping. onDraw stores each item's
 * start x in itemX, and onTouchEvent uses those values to find a tapped item, so hit-testing
 * reflects the last draw. Dragging shifts the row by scrollOffset and steps the selection at half
 * an item width. Lifting the finger resets the offset so the row snaps to the selection. Each
 * touch selection is reported to the listener.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.filter.camera.lite.R;

import java.util.ArrayList;
import java.util.List;

import app.media.DensityUtil;

/**
 * function：水平滑动选择 View
 */
public class HorizontalSelectView extends View {

    public Context context;

    public List<String> items = new ArrayList<>();
    public int selectedIndex;//已选中的 index

    // 一屏显示几个
    public int seeCount = 5;

    // 是否需要初始化
    public boolean needInit = true;

    //画笔
    public TextPaint unselectedPaint;
    public Paint selectedPaint;

    public Rect textBounds = new Rect();
    public int textHeight = 0;
    // 字体大小
    public float unselectedTextSize, selectedTextSize;

    // 字体颜色
    public int unselectedColor, selectedColor;

    public int viewWidth;
    public int itemWidth;
    public int scrollOffset;//滑动的偏移

    public float lastX;
    public float downX;

    /**
     * Both arrays are sized by setData; they are read only once the list is non-empty.
     */
    public int[] itemX;//item 的坐标
    public int[] itemWidths;//item的宽度


    public int leftIndex = 0;//在左边的item 中的最小 index
    public int rightIndex = 0;//在右边的 item 中的 最大index

    public int itemPadding;//文字周围的空白

    public HorizontalSelectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * @param context  context
     * @param attrs    attrs
     * @param defStyle 默认样式
     */
    public HorizontalSelectView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;

        setWillNotDraw(false);

        // Being clickable makes View.onTouchEvent consume ACTION_DOWN, so the move and up events
        // of the same gesture reach this view.
        setClickable(true);

        // Attributes come first because initPaints reads the sizes and colours they set.
        initAttributes(attrs);
        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 为了让各各按钮的 width 保持一致
        if (needInit) {
            // itemWidth is fixed on the first draw: a 1000 px view with seeCount 5 gives 200 px,
            // so a drag must reach 100 px to change the selection.
            viewWidth = getWidth();
            getHeight();
            itemWidth = viewWidth / seeCount;
            needInit = false;
        }

        if (selectedIndex < 0 || selectedIndex > items.size() - 1) {
            return;
        }

        // 画中间的 index
        String itemStr = items.get(selectedIndex);
        selectedPaint.getTextBounds(itemStr, 0, itemStr.length(), textBounds);

        int width = textBounds.width();

        textHeight = textBounds.height();

        //绘制文字中心在 View 的中心
        int startX = getWidth() / 2 - width / 2 + scrollOffset;

        // x is the text's left edge, centred and shifted by the drag: a 1000 px view and 120 px
        // text give 440 plus the offset. Every item shares this baseline, which is derived from
        // the selected text's height.
        canvas.drawText(items.get(selectedIndex), startX, getHeight() / 2 + textHeight / 2, selectedPaint);

        //记录和更新每个 text 的 startX
        itemX[selectedIndex] = startX;
        itemWidths[selectedIndex] = width + itemPadding * 2;

        leftIndex = selectedIndex;
        rightIndex = selectedIndex;

        //画它的左边 ，index 小的在左边
        for (int i = selectedIndex - 1; i >= 0; i--) {
            unselectedPaint.getTextBounds(items.get(i), 0, items.get(i).length(), textBounds);

            // Each item on the left ends 2*itemPadding before the start of its right neighbour, so
            // its start is that start minus the gap minus its own text width.
            int indent = (itemX[leftIndex] - itemPadding * 2) - textBounds.width();//这一个 text 的 startX

            itemWidths[i] = textBounds.width() + itemPadding * 2;

            canvas.drawText(items.get(i), indent, getHeight() / 2 + textHeight / 2, unselectedPaint);

            // 记录 leftIndex
            leftIndex = i;

            // 记录坐标
            itemX[i] = indent;
        }

        //画右侧 ，inde 大的在右边
        for (int j = selectedIndex + 1; j < items.size(); j++) {
            unselectedPaint.getTextBounds(items.get(j - 1), 0, items.get(j - 1).length(), textBounds);

            // On the right, the start is the previous item's start plus the gap plus the previous
            // item's text width, measured with unselectedPaint.
            int indent = (itemX[rightIndex] + itemPadding * 2) + textBounds.width();//这一个 text 的 startX

            itemWidths[j] = textBounds.width() + itemPadding * 2;

            canvas.drawText(items.get(j), indent, getHeight() / 2 + textHeight / 2, unselectedPaint);

            // 记录 rightIndex
            rightIndex = j;

            itemX[j] = indent;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e("action", "onTouchEvent: " + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                downX = event.getX();

                break;
            case MotionEvent.ACTION_MOVE:
                float rawX = event.getX();
                scrollOffset = (int) (rawX - lastX);

                // 滑动距离大于 0.5 个 item 的时候才会切换,右移的时候加载的是左边 index 的 view
                if (rawX > lastX) {
                    if (rawX - lastX >= itemWidth / 2) {
                        // At either end the step is refused and false is returned before
                        // invalidate.
                        if (selectedIndex <= 0) {
                            return false;
                        }
                        scrollOffset -= itemWidth;
                        selectedIndex--;
                        // Moving lastX keeps rawX - lastX equal to the new offset, so the drag
                        // stays continuous. With itemWidth 200, lastX 100 and rawX 210, the offset
                        // 110 becomes -90, the index drops by one, and lastX becomes 300.
                        lastX = rawX - scrollOffset;

                        // 除了要滑动还要重绘
                        notifyItemSelected(selectedIndex);
                    }
                } else if (lastX - rawX >= itemWidth / 2) {
                    if (selectedIndex >= items.size() - 1) {
                        return false;
                    }

                    // scrollOffset 是负数
                    scrollOffset += itemWidth;
                    selectedIndex++;
                    lastX = rawX - scrollOffset;
                    notifyItemSelected(selectedIndex);
                }

                invalidate();
                break;
            case MotionEvent.ACTION_UP:

                // 点击（没有滑动）时选中点到的 item
                if (Math.abs(downX - event.getX()) < 10)
                    for (int i = 0; i < items.size(); i++) {
                        // A tap is a gesture that moved under 10 px. It picks the item whose start
                        // is left of the touch and whose right neighbour starts at or beyond it:
                        // with starts 100, 300 and 500, a tap at 350 selects index 1. A touch left
                        // of every start selects nothing.
                        if (event.getX() > itemX[i]) {
                            if (i != items.size() - 1 && event.getX() >= itemX[i + 1]) {
                                continue;
                            }
                            selectedIndex = i;
                            notifyItemSelected(i);
                            break;
                        }
                    }

                // Whether or not a tap selected anything, the offset resets so the row redraws
                // around the selection.
                scrollOffset = 0;

                invalidate();
                break;
        }
        return super.onTouchEvent(event);

    }

    /**
     * 暴露一些其他的方法
     */
    // 设置数据
    public void setData(List<String> data) {
        // The list is kept as given and the position arrays are sized to it now. The selection
        // returns to 0 without notifying the listener.
        this.items = data;
        itemX = new int[data.size()];
        itemWidths = new int[data.size()];
        selectedIndex = 0;
        invalidate();
    }

    // 设置一屏显示几个
    public void setSeeSize(int size) {
        if (size > 0) {
            this.seeCount = size;
            invalidate();
        }

    }

    // 设置选中的 item ，默认为 0
    public void setSelectItem(int position) {
        this.selectedIndex = position;
        invalidate();
    }

    public String getSelectedString() {
        String string = null;

        if (items.size() != 0) {
            string = items.get(selectedIndex);
        }

        return string;
    }

    // 设置选中监听
    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public OnItemSelectListener listener;

    // 初始化一些控件属性
    public final void initAttributes(AttributeSet attrs) {
        // Values are read by index within HSelectView: 0 visible count, 1 selected colour, 2
        // selected size, 3 unselected colour, 4 unselected size. Both sizes default to 14 px.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HSelectView);
        seeCount = ta.getInteger(0, 5);
        selectedTextSize = ta.getDimension(2, 14);
        selectedColor = ta.getColor(1, context.getResources().getColor(android.R.color.black));
        unselectedTextSize = ta.getDimension(4, 14);
        unselectedColor = ta.getColor(3, context.getResources().getColor(android.R.color.darker_gray));

        ta.recycle();

        // 8 dp per side, converted to pixels; the gap between neighbouring items is twice this.
        itemPadding = DensityUtil.dp2px(getContext(), 8.0F);
    }

    // 初始化画笔
    public final void initPaints() {
        unselectedPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        unselectedPaint.setTextSize(unselectedTextSize);
        unselectedPaint.setColor(unselectedColor);
        unselectedPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        selectedPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(selectedColor);
        selectedPaint.setTextSize(selectedTextSize);
        selectedPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }


    private void notifyItemSelected(int newSelectedIndex) {
        if (listener != null) {
            listener.onItemSelected(newSelectedIndex);
        }

    }

    public interface OnItemSelectListener {
        void onItemSelected(int selectedIndex);
    }
}
