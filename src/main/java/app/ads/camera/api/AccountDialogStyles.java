package app.ads.camera.api;

import com.mmxjandroid.txcameracts.R;

/** Styles of the account dialogs. */
public final class AccountDialogStyles {
    public static final int Animation_Design_BottomSheetDialog = R.style.Animation_Design_BottomSheetDialog;

    private AccountDialogStyles() {
    }
}
