package app.lib.module.base.cutout;

/** Drawing options of the cutout brush: whether strokes may reach outside the photo. */
public class DrawConfig {
    public boolean drawableOutside = false;
}
