package app.ads.camera.api;

import com.mmxjandroid.txcameracts.R;

/** Layouts of the account dialogs. */
public final class AccountDialogLayouts {
    public static final int dialog_cancelation_account = R.layout.dialog_cancelation_account;

    private AccountDialogLayouts() {
    }
}
