package photo.watermark;

import com.mmxjandroid.txcameracts.R;

/** View ids of the result page's views and tap rows. */
public final class ExpRecord {
    public static final int iv_icon = R.id.iv_icon;
    public static final int tv_title = R.id.tv_title;
    public static final int cl_root = R.id.cl_root;
    public static final int tvFreeView = R.id.tvFreeView;
    public static final int iv_transfer_pic = R.id.iv_transfer_pic;
    public static final int cl_header = R.id.cl_header;
    public static final int tv_desc = R.id.tv_desc;

    private ExpRecord() {
    }
}
