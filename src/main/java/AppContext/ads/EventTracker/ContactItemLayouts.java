package AppContext.ads.EventTracker;

import com.mmxjandroid.txcameracts.R;

/** Layouts of the contact list's rows. */
public final class ContactItemLayouts {
    public static final int layout_sms_pinyin_item = R.layout.layout_sms_pinyin_item;
    public static final int layout_sms_contact_item = R.layout.layout_sms_contact_item;

    private ContactItemLayouts() {
    }
}
