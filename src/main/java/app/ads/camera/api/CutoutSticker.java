package app.ads.camera.api;

import com.mmxjandroid.txcameracts.R;

/** Layouts of the account dialogs. */
public final class CutoutSticker {
    public static final int dialog_cancelation_account = R.layout.dialog_cancelation_account;

    private CutoutSticker() {
    }
}
