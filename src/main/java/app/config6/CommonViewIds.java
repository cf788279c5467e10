package app.config6;

import com.mmxjandroid.txcameracts.R;

/** View ids in the common widgets' and dialogs' layouts. */
public final class CommonViewIds {
    public static final int tv_delete = R.id.tv_delete;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_desc = R.id.tv_desc;
    public static final int heading = R.id.heading;
    public static final int description = R.id.description;
    public static final int cancel = R.id.cancel;
    public static final int enable = R.id.enable;
    public static final int imageView = R.id.imageView;

    public static final int tv_reload = R.id.tv_reload;
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int img_icon = R.id.img_icon;

    private CommonViewIds() {
    }
}
