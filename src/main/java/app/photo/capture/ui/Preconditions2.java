package app.photo.capture.ui;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import app.ads.core.feature.ui.VipNotesLauncher;

import kotlin.jvm.internal.Intrinsics;

/**
 * The reminder that a trial with automatic renewal ends soon: "renews in N days", with "Got it"
 * (result true: the user keeps it) and "Manage", which opens the purchase records where the
 * renewal can be stopped (click, then result false). The callback hears the showing, the click
 * and the result.
 */
public final class Preconditions2 extends Dialog {
    /** Told what happens to the reminder. */
    public interface Callback {
        void onShow();

        void onClick();

        void onResult(boolean result);
    }

    public final Callback callback;
    public final long days;
    public boolean answered;

    public Preconditions2(Activity activity, long days, Callback callback) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.days = days;
        this.callback = callback;
        setContentView(R.layout.start_expiry_reminder);
        TextView message = findViewById(R.id.start_expiry_message);
        message.setText(activity.getString(R.string.start_expiry_message, days));
        findViewById(R.id.start_expiry_ok).setOnClickListener(v -> answer(true));
        findViewById(R.id.start_expiry_manage).setOnClickListener(v -> {
            if (this.callback != null) {
                this.callback.onClick();
            }
            VipNotesLauncher.start(activity);
            answer(false);
        });
        setOnShowListener(d -> {
            if (this.callback != null) {
                this.callback.onShow();
            }
        });
        setOnCancelListener(d -> answer(true));
    }

    private void answer(boolean keep) {
        if (answered) {
            return;
        }
        answered = true;
        if (callback != null) {
            callback.onResult(keep);
        }
        if (isShowing()) {
            dismiss();
        }
    }

    /** Shows the reminder on {@code activity}, unless it is going away. */
    public static Preconditions2 show(Activity activity, long days, Callback callback) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        Preconditions2 dialog = new Preconditions2(activity, days, callback);
        dialog.show();
        return dialog;
    }
}
