/*
 * Shows an editable tone curve: a 0–255 curve space is mapped onto a padded rectangle, which is
 * drawn with a grid, the curve polyline and round handles. onLayout computes the pixel rectangle
 * and the scale factors that toCurvePoint and toViewPoint share, so touches only convert correctly
 * after a layout pass. A touch press picks up an existing control point or starts a new one, and
 * moves drag that point while keeping touchPoints sorted by x. Release commits or discards it, and
 * the listener receives touchPoints as an array. The drawn curve comes only from curvePoints,
 * which callers supply through setCurvePointList.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.edit.portrait.PortraitListenerSet;
import app.graphics.transform.geometry.Point2;

/**
 * 色调曲线调节控件
 */

public class CurveView extends View {

    /**
     * Half the side, in pixels, of each handle drawable's bounds; hitRange is also derived from
     * it.
     */
    public int handleRadius; // 控制点半径
    /**
     * Insets of the plotting rectangle from the view edges, so handles centred on the corners
     * still fit.
     */
    public float paddingX, paddingY;
    /**
     * left, top, right and bottom form the plotting rectangle in view pixels, recomputed in
     * onLayout.
     */
    public float top;
    public float left;
    public float bottom;
    public float right;

    public int gridColor;
    public int fillColor;
    public float borderWidth;
    public float cornerRadius;
    public float curveStrokeWidth;

    // View坐标点到曲线坐标的缩放比例
    public float xScale;
    public float yScale;
    public float xOffset;
    public float yOffset;

    /**
     * Pixels per curve unit; yStep is negative because curve y grows upward while view y grows
     * downward.
     */
    public float xStep;
    public float yStep;

    /**
     * Built on first use and cached, so it keeps the width it had at that draw.
     */
    public LinearGradient curveGradient;
    /**
     * Zero selects the gradient stroke; any other value is used as a solid colour.
     */
    public int curveColor = 0;

    /**
     * Compared against curve-space x distance, not pixels.
     */
    public int hitRange; // 点击误差范围

    public PathEffect dashEffect = new DashPathEffect(new float[]{5.0F, 5.0F, 5.0F, 5.0F}, 1.0F); // 绘制辅助线时的虚线样式
    public Path guidePath; // 辅助线
    public Path curvePath = new Path(); // 曲线路径

    public PaintFlagsDrawFilter drawFilter; // 绘制时的抗锯齿滤波器
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG); // 画笔
    public Drawable handleDrawable; // 控制点
    public Drawable selectedHandleDrawable; // 选中或拖动中的控制点

    /**
     * Points the user has placed, excluding the two fixed end points and any point currently being
     * dragged.
     */
    public List<Point2> controlPoints = new ArrayList<>(); // 控制点列表
    /**
     * Kept sorted by x and always seeded with the end points (0,0) and (255,255); this is what the
     * listener receives.
     */
    public List<Point2> touchPoints = new ArrayList<>(); // 调色点列表
    /**
     * Curve samples in 0–255 space, drawn as a polyline.
     */
    public List<Point2> curvePoints = new ArrayList<>(); // 曲线的各个点

    /**
     * Raw pixel position of the current drag; values above zero make drawHandles show the drag
     * marker, and release sets them to -1.
     */
    public float touchX =0;
    public float touchY;

    /**
     * (-1,-1) means nothing is selected; matching in drawHandles uses exact float equality.
     */
    public Point2 selectedPoint = new Point2(-1, -1); // 选中的控制点
    /**
     * The same object is stored in touchPoints, so moving it updates that list in place.
     */
    public Point2 draggedPoint; // 正在拖动中的点


    // 调节更新事件通知接口
    public PortraitListenerSet listener;

    public CurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }



    /**
     * Handles gestures here instead of in onTouchEvent, and returns true for every action, so the
     * whole gesture is consumed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:

                if(x >= left && x <= right && y >= top && y <= bottom){

                    // Only x is tested, so a press anywhere in a column within hitRange of a point
                    // picks it up. The break matters because the loop removes from the list it
                    // iterates.
                    for (Point2 p : controlPoints) {
                        Point2 touchPoint = toCurvePoint(x, y);
                        if (touchPoint.getX() >= p.getX() - hitRange && touchPoint.getX() <= p.getX() + hitRange) {
                            draggedPoint = new Point2(p.getX(), p.getY());
                            controlPoints.remove(p);
                            break;
                        }
                    }

                    // A press that missed every control point starts a new point at the touch
                    // position.
                    if (draggedPoint == null) {
                        draggedPoint = toCurvePoint(x, y);
                    }


                    // 启动拖动操作时，将控制点插入到调色点列表中，重新计算调色点列表
                    touchPoints.clear();
                    touchPoints.add(draggedPoint);
                    touchPoints.add(new Point2(0, 0));
                    touchPoints.add(new Point2(255, 255));
                    touchPoints.addAll(controlPoints);
                    // The comparator truncates the x difference to int, so points less than one
                    // unit apart compare equal; the sort is stable, so those keep their insertion
                    // order.
                    Collections.sort(touchPoints, (o1, o2) -> (int) (o1.getX() - o2.getX()));
                }

                break;
            case MotionEvent.ACTION_MOVE:

                // 拖动中的代码逻辑
                if (x < left || x > right || y < top || y > bottom) {
                    // 超出控件可视范围，不做处理
                    break;
                }

                // A press outside the rectangle leaves draggedPoint null, so the moves that follow
                // do nothing.
                if (draggedPoint != null) {
                    touchX = x;
                    touchY = y;
                    Point2 curveP  = toCurvePoint(touchX, touchY);
                    draggedPoint.setX(curveP.getX());
                    draggedPoint.setY(curveP.getY());

                    // 每次更新控制点，都要重新排序调色点列表
                    Collections.sort(touchPoints, (o1, o2) -> (int) (o1.getX() - o2.getX()));
                    if (listener != null) {
                        listener.updatePoints(getCurvePointList());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:

                // Release inside the rectangle stores a fresh copy of the release position as a
                // control point. The dragged object stays in touchPoints.
                if(x >= left && x <= right && y >= top && y <= bottom){

                    // 拖动放置后，计算控制点坐标
                    Point2 point = toCurvePoint(x, y);

                    // 将该点加入到控制点列表中，并记为选中点
                    addControlPoint(point);
                    selectedPoint.setX(point.getX());
                    selectedPoint.setY(point.getY());
                }else{
                    // Release outside drops the dragged point. A point picked up on press was
                    // already taken out of controlPoints, so it is deleted entirely.
                    touchPoints.remove(draggedPoint);

                    // 清除选中状态
                    selectedPoint.setX(-1);
                    selectedPoint.setY(-1);
                }

                // 结束拖动并回调事件
                touchX = -1;
                touchY = -1;
                draggedPoint = null;
                if (listener != null) {
                    listener.loadPoints(getCurvePointList());
                }
                break;
        }

        return true;
    }

    /**
     * Copies the list into an array, but the array holds the same Point2 objects as touchPoints.
     */
    public Point2[] getCurvePointList(){
        Point2[] points = new Point2[touchPoints.size()];
        return touchPoints.toArray(points);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The filter is created once, on the first draw.
        if (drawFilter == null) {
            drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            canvas.setDrawFilter(drawFilter);
        }
        // Order matters: handles are painted last so they sit on top of the curve and grid.
        drawBackground(canvas);
        drawCurve(canvas);
        drawHandles(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Width 300 and padding 20 give left 20 and right 280. Then xStep = 260/255 ≈ 1.02, and
        // view x 150 maps to (150−20)·255/260 = 127.5.
        if (changed) {
            this.left = paddingX;
            this.top = paddingY;

            this.right = getWidth() - paddingX;
            this.bottom = getHeight() - paddingY;

            // 计算坐标刻度步长
            xStep = (this.right - this.left) / 255f;
            yStep = (this.top - this.bottom) / 255f;

            // 计算映射到View坐标系的比例
            xScale = 255f / (this.right - this.left);
            yScale = 255f / (this.top - this.bottom);

            // The offsets make toCurvePoint equal (view − left)·255/width for x and (view −
            // bottom)·255/(top − bottom) for y, so bottom maps to 0 and top maps to 255.
            xOffset = -this.left * 255f / (this.right - this.left);
            yOffset = -this.bottom * 255f / (this.top - this.bottom);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setCurveColor(int curveColor){
        this.curveColor = curveColor;
    }

    /**
     * Copies the elements and redraws; this is the only way, besides resetPoints, that the drawn
     * curve changes.
     */
    public void setCurvePointList(List<Point2> list){
        curvePoints.clear();
        curvePoints.addAll(list);
        invalidate();
    }

    // 设置调色事件回调接口
    public void setTouchToneListener(PortraitListenerSet listener) {
        this.listener = listener;
    }


    // 添加控制点
    public final void addControlPoint(Point2 point) {
        controlPoints.add(point);
    }

    /**
     * 将坐标点从曲线坐标系转换到View坐标系中
     */
    public final Point2 toViewPoint(Point2 p1) {

        // Only the upper bound is clamped. With top 20, bottom 280 and y 255, viewY = 280 +
        // 255·(−260/255) = 20, which is the top edge.
        float x1 = p1.getX();
        float y1 = p1.getY();

        x1 = x1 > 255 ? 255 : x1;
        y1 = y1 > 255 ? 255 : y1;

        float viewX = left + x1 * xStep;
        float viewY = bottom + y1 * yStep; // 映射到View坐标系中
        return new Point2(viewX, viewY);
    }



    /**
     * 绘制曲线
     */
    public final void drawCurve(Canvas canvas) {

        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(curveStrokeWidth);

        // With fewer than two samples the path is not reset, so the previous path is drawn again.
        if (curvePoints.size() > 1) {
            Point2 p = toViewPoint(curvePoints.get(0));
            curvePath.reset();
            curvePath.moveTo(p.getX(), p.getY()); // 先移动到路径的起点
            for (int i = 1; i < curvePoints.size(); ++i) {
                Point2 nextP = toViewPoint(curvePoints.get(i));
                curvePath.lineTo(nextP.getX(), nextP.getY());
            }
        }

        if (curveColor == 0) {
            if (curveGradient == null) {
                int startColor = getResources().getColor(R.color.gw);
                int endColor = getResources().getColor(R.color.gx);
                // Horizontal gradient from x 0 to the right edge of the rectangle, clamped past
                // the ends.
                curveGradient = new LinearGradient(0, 0, right, 0, new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
            }
            paint.setShader(curveGradient);
        }else{
            paint.setShader(null);
            paint.setColor(curveColor);
        }



        canvas.drawPath(curvePath, paint);

        // Clears the shader so it cannot override the colours used by later fills and strokes.
        if(curveColor == 0) paint.setShader(null);
    }


    /**
     * 重置所有控制点为初始状态
     */
    public void resetPoints() {
        // Restores the identity curve and clears control points and selection; touchPoints is left
        // as is.
        curvePoints.clear();
        curvePoints.add(new Point2(0, 0));
        curvePoints.add(new Point2(255, 255));
        controlPoints.clear();

        selectedPoint.setX(-1);
        selectedPoint.setY(-1);

        invalidate();
    }

    public final void init(Context context, @Nullable AttributeSet attrs) {
        paddingY = context.getResources().getDimension(R.dimen.e_);
        handleRadius = (int) context.getResources().getDimension(R.dimen.e_);
        // Integer arithmetic: a radius of 40 gives 40·48/80 = 24.
        hitRange = handleRadius * 48 / 80;
        paddingX = paddingY;
        cornerRadius = context.getResources().getDimension(R.dimen.et);
        borderWidth = context.getResources().getDimension(R.dimen.eb);
        curveStrokeWidth = borderWidth * 1.5f;

        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true); // 设置抗锯齿

        // The fixed end points must be present before the first press, because dispatchTouchEvent
        // rebuilds touchPoints only on press.
        touchPoints.add(new Point2(0, 0)); // 最左端的控制点
        touchPoints.add(new Point2(255, 255)); // 最右端的控制点

        curvePoints.add(new Point2(0, 0));
        curvePoints.add(new Point2(255, 255));

        gridColor = context.getResources().getColor(R.color.en);
        fillColor = context.getResources().getColor(R.color.f0);
    }

    /**
     * 绘制调节面板的背景标线
     */
    public final void drawBackground(Canvas canvas) {
        // The same paint serves both fill and border, so style, width and colour are set before
        // each call.
        RectF rect = new RectF(left, top, right, bottom);

        // 画背景和边框
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(gridColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        // 画坐标轴标线
        paint.setStrokeWidth(borderWidth / 2);
        // Vertical lines at one, two and three quarters of the width; a width of 260 puts them at
        // 65, 130 and 195 pixels from left.
        float stroke = (right - left) / 4f;
        float h = (right - left) * 3f / 4f;
        canvas.drawLine(left + stroke, top, left + stroke, bottom, paint);
        canvas.drawLine(left + (right - left) / 2f, top, left + (right - left) / 2f, bottom, paint);

        canvas.drawLine(left + h, top, left + h, bottom, paint);

        // 画辅助虚线对角线
        paint.setPathEffect(dashEffect);
        // The dashed diagonal from bottom-left to top-right marks the identity curve. It is
        // cached, so it keeps the rectangle it had on the first draw.
        if (guidePath == null) {
            guidePath = new Path();
            guidePath.moveTo(left, bottom);
            guidePath.lineTo(right, top);
        }
        canvas.drawPath(guidePath, paint);
        // Clears the dash so the curve and later strokes are solid.
        paint.setPathEffect(null);
    }


    public final void drawHandles(Canvas canvas) {

        if (handleDrawable == null) {
            handleDrawable = getResources().getDrawable(R.drawable.ag4);
        }
        if (selectedHandleDrawable == null) {
            selectedHandleDrawable = getResources().getDrawable(R.drawable.ag5);
        }

        // 渲染调色板最左边的点
        handleDrawable.setBounds((int) left - handleRadius, (int) bottom - handleRadius, (int) left + handleRadius, (int) bottom + handleRadius);
        handleDrawable.draw(canvas);

        // 渲染调色板最右边的点
        handleDrawable.setBounds((int) right - handleRadius, (int) top - handleRadius, (int) right + handleRadius, (int) top + handleRadius);
        handleDrawable.draw(canvas);

        // 渲染当前已设置的控制点
        for (Point2 p : controlPoints) {
            Point2 pos = toViewPoint(p);

            // While a drag is active no point shows as selected; the dragged point is not in
            // controlPoints and appears only as the marker below.
            if(touchX>0 && touchY > 0){
                handleDrawable.setBounds((int) pos.getX() - handleRadius, (int) pos.getY() - handleRadius, (int) pos.getX() + handleRadius, (int) pos.getY() + handleRadius);
                handleDrawable.draw(canvas);
            }else{
                if (p.getX() == selectedPoint.getX() && p.getY() == selectedPoint.getY()) {
                    selectedHandleDrawable.setBounds((int) pos.getX() - handleRadius, (int) pos.getY() - handleRadius, (int) pos.getX() + handleRadius, (int) pos.getY() + handleRadius);
                    selectedHandleDrawable.draw(canvas);
                } else {
                    handleDrawable.setBounds((int) pos.getX() - handleRadius, (int) pos.getY() - handleRadius, (int) pos.getX() + handleRadius, (int) pos.getY() + handleRadius);
                    handleDrawable.draw(canvas);
                }
            }
        }

        // 渲染选中状态中当前拖动控制点的位置信息
        if (touchX > 0 && touchY > 0) {
            // The marker follows the finger in raw pixels, not the converted curve point.
            selectedHandleDrawable.setBounds((int) touchX - handleRadius, (int) touchY - handleRadius, (int) touchX + handleRadius, (int) touchY + handleRadius);
            selectedHandleDrawable.draw(canvas);
        }
    }



    /**
     * No clamping is done here; callers check the rectangle first, so results stay within 0–255.
     * For example, view (150, 20) maps to (127.5, 255) with the layout above.
     */
    public final Point2 toCurvePoint(float viewX, float viewY){
        float curveX = viewX * xScale + xOffset ;
        float curveY = viewY * yScale + yOffset;
        return new Point2(curveX, curveY);
    }

}
