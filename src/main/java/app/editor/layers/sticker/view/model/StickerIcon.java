package app.editor.layers.sticker.view.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import app.layer.touch.action.TouchHandler;
import app.sticker.layer.StickerView;

/**
 * A handle drawn at one corner of the selected layer (position 0 top left, 1 top right, 2 bottom
 * left, 3 bottom right); a touch on it goes to its handler.
 */
public class StickerIcon {
    public final Drawable drawable;
    public final int position;
    public TouchHandler handler;
    public float x, y;
    public float radius = 30f;
    public int state;

    public StickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    public void setHandler(TouchHandler handler) {
        this.handler = handler;
    }

    public TouchHandler getHandler() {
        return handler;
    }

    public TouchHandler getLayer() {
        return handler;
    }

    public int getPosition() {
        return position;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getRadius() {
        return radius;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getWidth() {
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    public int getHeight() {
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    /** Down, move and up go to the handler's down, touch and completion. */
    public void onTouch(StickerView view, MotionEvent event) {
        if (handler == null) return;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handler.handleDown(view, event);
                break;
            case MotionEvent.ACTION_MOVE:
                handler.handleTouch(view, event);
                break;
            default:
                handler.handle(view, event);
        }
    }

    public void onActionMove(StickerView view, MotionEvent event) {
        if (handler != null) handler.handleTouch(view, event);
    }

    public void draw(Canvas canvas, Paint paint) {
        canvas.drawCircle(x, y, radius, paint);
        if (drawable != null) {
            drawable.setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
            drawable.draw(canvas);
        }
    }
}
