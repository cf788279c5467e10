package app.config6;

import com.mmxjandroid.txcameracts.R;

/** Styleable ids of the exception (loading, empty, error, no network) layout. */
public final class ExceptionLayoutStyleable {
    public static final int[] ExceptionLayout = R.styleable.ExceptionLayout;
    public static final int ExceptionLayout_icon_error = R.styleable.ExceptionLayout_icon_error;
    public static final int ExceptionLayout_icon_empty = R.styleable.ExceptionLayout_icon_empty;
    public static final int ExceptionLayout_icon_no_net = R.styleable.ExceptionLayout_icon_no_net;
    public static final int ExceptionLayout_icon_expend = R.styleable.ExceptionLayout_icon_expend;
    public static final int ExceptionLayout_icon_width = R.styleable.ExceptionLayout_icon_width;
    public static final int ExceptionLayout_icon_height = R.styleable.ExceptionLayout_icon_height;
    public static final int ExceptionLayout_desc_empty_txt = R.styleable.ExceptionLayout_desc_empty_txt;
    public static final int ExceptionLayout_desc_error_txt = R.styleable.ExceptionLayout_desc_error_txt;
    public static final int ExceptionLayout_desc_no_net_txt = R.styleable.ExceptionLayout_desc_no_net_txt;
    public static final int ExceptionLayout_desc_expend_txt = R.styleable.ExceptionLayout_desc_expend_txt;
    public static final int ExceptionLayout_expend_retry = R.styleable.ExceptionLayout_expend_retry;
    public static final int ExceptionLayout_center_loading = R.styleable.ExceptionLayout_center_loading;
    public static final int ExceptionLayout_has_icon = R.styleable.ExceptionLayout_has_icon;
    public static final int ExceptionLayout_desc_text_color = R.styleable.ExceptionLayout_desc_text_color;
    public static final int ExceptionLayout_desc_text_size = R.styleable.ExceptionLayout_desc_text_size;
    public static final int ExceptionLayout_retry_text = R.styleable.ExceptionLayout_retry_text;
    public static final int ExceptionLayout_retry_text_color = R.styleable.ExceptionLayout_retry_text_color;
    public static final int ExceptionLayout_retry_text_size = R.styleable.ExceptionLayout_retry_text_size;
    public static final int ExceptionLayout_retry_background = R.styleable.ExceptionLayout_retry_background;
    public static final int ExceptionLayout_retry_margin_top = R.styleable.ExceptionLayout_retry_margin_top;

    private ExceptionLayoutStyleable() {
    }
}
