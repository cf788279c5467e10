package app.core.common.config6;

import com.mmxjandroid.txcameracts.R;

/** View ids of the unsupported-resource notice. */
public final class NoticeViewIds {
    public static final int confirm_btn = R.id.confirm_btn;
    public static final int close_btn = R.id.close_btn;
    public static final int desc_view = R.id.desc_view;
    public static final int img_title = R.id.img_title;
}
