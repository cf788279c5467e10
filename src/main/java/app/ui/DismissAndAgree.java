/*
 * Wraps the agree button's click as a Kotlin no-argument function that closes the given dialog and
 * then runs the PrivacyDialog's agreed callback.
 */
package app.ui;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Click action of the agree button.
public final class DismissAndAgree extends Lambda implements Function0 {
    public final Dialog dialog;
    public final PrivacyDialog privacyDialog;

    @Override
    public Object invoke() {
        invokeAgree();
        return Unit.INSTANCE;
    }

    public DismissAndAgree(Dialog dialog, PrivacyDialog privacyDialog) {
        super(0);
        this.dialog = dialog;
        this.privacyDialog = privacyDialog;
    }

    public final void invokeAgree() {
        // Dismissing first means the dialog is already closed by the time the agreed callback
        // runs.
        this.dialog.dismiss();
        this.privacyDialog.getDoOnAgreed().invoke();
    }
}
