package app.render.layer.scene.adjust;

/** One end of the magnifier lens: the area it reads (source) or the place it shows it (target), by centre, size, shape and border. */
public final class LensArea {
    public float x = 0.0f;
    public float y = 0.0f;
    public float width = 0.0f;
    public float height = 0.0f;
    public int shape = 0;
    public int borderColor = 0;
    public float borderWidth = 0.0f;

    public final float getX() {
        return x;
    }

    public final void setX(float x) {
        this.x = x;
    }

    public final float getY() {
        return y;
    }

    public final void setY(float y) {
        this.y = y;
    }

    public final float getWidth() {
        return width;
    }

    public final void setWidth(float width) {
        this.width = width;
    }

    public final float getHeight() {
        return height;
    }

    public final void setHeight(float height) {
        this.height = height;
    }

    public final int getShape() {
        return shape;
    }

    public final void setShape(int shape) {
        this.shape = shape;
    }

    public final int getBorderColor() {
        return borderColor;
    }

    public final void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public final float getBorderWidth() {
        return borderWidth;
    }

    public final void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }

    /** A copy that shares no nested settings with this one. */
    public final LensArea copy() {
        LensArea copy = new LensArea();
        copy.x = x;
        copy.y = y;
        copy.width = width;
        copy.height = height;
        copy.shape = shape;
        copy.borderColor = borderColor;
        copy.borderWidth = borderWidth;
        return copy;
    }
}
