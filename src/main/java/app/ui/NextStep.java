/*
 * Wraps the disagree button's click as a Kotlin no-argument function that forwards to
 * PrivacyDialog.advance, which picks between switching steps and closing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Click action of the disagree button.
public final class NextStep extends Lambda implements Function0 {
    public final PrivacyDialog privacyDialog;

    @Override
    public Object invoke() {
        invokeAdvance();
        return Unit.INSTANCE;
    }

    public NextStep(PrivacyDialog privacyDialog) {
        // Arity 0 marks a no-argument function.
        super(0);
        this.privacyDialog = privacyDialog;
    }

    public final void invokeAdvance() {
        this.privacyDialog.advance();
    }
}
