package photo.watermark;

import com.mmxjandroid.txcameracts.R;

/** View ids of the result page's tap rows. */
public final class ExpRecord {
    public static final int iv_icon = R.id.iv_icon;
    public static final int tv_title = R.id.tv_title;
    public static final int cl_root = R.id.cl_root;

    private ExpRecord() {
    }
}
