package app.ads.camera.module.widget.tab.style;

/**
 * How a tab strip's indicator looks: its two colours (start and end), stroke width, shadow
 * offsets, corner radius, gravity, line count, flag and tint. Callers build one with the setters.
 */
public class IndicatorConfig {
    public int startColor;
    public int endColor;
    public float strokeWidth;
    public float shadowDx;
    public float shadowDy;
    public float radius;
    public int gravity;
    public int maxLines;
    public boolean flag;
    public int tint;

    public void setColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setShadowOffset(float dx, float dy) {
        this.shadowDx = dx;
        this.shadowDy = dy;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setTint(int tint) {
        this.tint = tint;
    }
}
