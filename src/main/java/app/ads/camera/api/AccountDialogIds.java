package app.ads.camera.api;

import com.mmxjandroid.txcameracts.R;

/** View ids of the account dialogs. */
public final class AccountDialogIds {
    public static final int tvThinkAgain = R.id.tvThinkAgain;
    public static final int tvLogout = R.id.tvLogout;

    private AccountDialogIds() {
    }
}
