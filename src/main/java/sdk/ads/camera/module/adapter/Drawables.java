package sdk.ads.camera.module.adapter;

import com.mmxjandroid.txcameracts.R;

/**
 * Icons of the art filter catalogue.
 */
public final class Drawables {
    public static final int icon_canvas = R.drawable.icon_canvas;
    public static final int icon_coal = R.drawable.icon_coal;
    public static final int icon_colorpencil = R.drawable.icon_colorpencil;
    public static final int icon_flow = R.drawable.icon_flow;
    public static final int icon_frappa = R.drawable.icon_frappa;
    public static final int icon_gradient = R.drawable.icon_gradient;
    public static final int icon_group = R.drawable.icon_group;
    public static final int icon_hatch = R.drawable.icon_hatch;
    public static final int icon_oil = R.drawable.icon_oil;
    public static final int icon_pencil = R.drawable.icon_pencil;
    public static final int icon_pixy = R.drawable.icon_pixy;
    public static final int icon_rich = R.drawable.icon_rich;
    public static final int icon_ringo = R.drawable.icon_ringo;
    public static final int icon_sketch = R.drawable.icon_sketch;
    public static final int icon_stamp = R.drawable.icon_stamp;
    public static final int icon_watercolor = R.drawable.icon_watercolor;
    public static final int res_original_bg = R.drawable.res_original_bg;

    private Drawables() {
    }
}
