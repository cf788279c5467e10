package AppContext.ads.EventTracker;

import com.mmxjandroid.txcameracts.R;

/** View ids of the contact list's rows. */
public final class ContactRowIds {
    public static final int tv_pinyin = R.id.tv_pinyin;
    public static final int rl_sms_root = R.id.rl_sms_root;
    public static final int img_sms_header = R.id.img_sms_header;
    public static final int tv_sms_name = R.id.tv_sms_name;
    public static final int tv_sms_number = R.id.tv_sms_number;
    public static final int cb_sms_select = R.id.cb_sms_select;

    private ContactRowIds() {
    }
}
