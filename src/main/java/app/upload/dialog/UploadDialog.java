/*
 * Shows an upload progress dialog that can switch to a failure view offering retry or no-retry,
 * and reports user actions through the nested AppContext callback interface. onCreate inflates the
 * layout, binds every view field and wires the click handlers, so showFailedState must only run
 * after the dialog has been created, for example after show(). Each button handler reads the
 * listener through getListener and skips the call when no listener is set. Instances come from the
 * static create method, which delegates to the shared DownloadTask holder.
 */
package app.upload.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.widget.ProgressBarView;

import app.cache.storage.DimensionUtil;
import app.core.feature.store.upload.R;

import kotlin.jvm.internal.Intrinsics;

public final class UploadDialog extends Dialog {
    /**
     * View fields stay null until onCreate binds them; each later access checks for null and
     * throws an uninitialized-property exception instead of failing with a plain null dereference.
     */
    public TextView stateTextView;
    public ImageView stateImgView;
    public TextView progressTextView;
    public ProgressBarView progressbar;
    public ImageView cancelView;
    public TextView noRetryView;
    public TextView retryView;

    public View operationView;
    public View stateContainer;
    public View frameLayout;
    public ConstraintLayout uploadDialogContainer;
    public View lineView;

    /**
     * Receives cancel, retry and no-retry events; it may stay null, in which case every event is
     * silently dropped.
     */
    public AppContext listener;

    public UploadDialog(Context context) {
        super(context, R.style.dialog);
    }

    /**
     * The dialog is made non-cancelable in onCreate, so the framework's back handling does not
     * dismiss it here; the back key only reaches the app through listener.onCancel.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppContext listener = this.listener;
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * Binding order does not matter, but all bindings must finish before the null-checked click
     * wiring below, which reads the same fields.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.mugc_layout_material_upload_dialog);

        // Each lookup is checked for null before the cast, so a layout missing one of these ids
        // fails right here with the id named in the message.
        View findViewById = findViewById(R.id.upload_state_txt);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.upload_state_txt)");
        stateTextView = (TextView) findViewById;

        View findViewById2 = findViewById(R.id.upload_state_img);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.upload_state_img)");
        stateImgView = (ImageView) findViewById2;

        View findViewById3 = findViewById(R.id.progress_bar);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.progress_bar)");
        progressbar = (ProgressBarView) findViewById3;

        View findViewById4 = findViewById(R.id.progress_text);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.progress_text)");
        progressTextView = (TextView) findViewById4;

        View findViewById5 = findViewById(R.id.cancel_button);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.cancel_button)");
        cancelView = (ImageView) findViewById5;

        View findViewById6 = findViewById(R.id.no_retry);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.no_retry)");
        noRetryView = (TextView) findViewById6;

        View findViewById7 = findViewById(R.id.retry);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.retry)");
        retryView = (TextView) findViewById7;

        View findViewById8 = findViewById(R.id.operation_container);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.operation_container)");
        operationView = findViewById8;

        View findViewById9 = findViewById(R.id.state_container);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(R.id.state_container)");
        stateContainer = findViewById9;

        View findViewById10 = findViewById(R.id.frame_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(R.id.frame_layout)");
        frameLayout = findViewById10;

        View findViewById11 = findViewById(R.id.upload_dialog_container);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(R.id.upload_dialog_container)");
        uploadDialogContainer = (ConstraintLayout) findViewById11;

        View findViewById12 = findViewById(R.id.line);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(R.id.line)");
        lineView = findViewById12;

        // Together these stop both the back key and outside taps from closing the dialog, leaving
        // the listener callbacks and the code that owns the dialog to decide when it goes away.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView textView = noRetryView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noRetryView");
                throw null;
        }
        // The lambdas pass this dialog to the static handlers, which read the listener at click
        // time, so a listener set after onCreate is still used.
        textView.setOnClickListener(view -> UploadDialog.onNoRetryClick(UploadDialog.this, view));

        TextView textView2 = retryView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("retryView");
                throw null;
        }
        textView2.setOnClickListener(view -> UploadDialog.onRetryClick(UploadDialog.this, view));

        ImageView imageView = cancelView;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancelView");
                throw null;
        }
        imageView.setOnClickListener(view -> UploadDialog.onCancelClick(UploadDialog.this, view));

        DimensionUtil.setCornerRadius(getContext(), 27.0f);
    }

    /**
     * Forwards the no-retry button to listener.onNoRetry when a listener is present.
     */
    public static final void onNoRetryClick(UploadDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppContext listener = this$0.getListener();
        if (listener != null) {
            listener.onNoRetry();
        }
    }

    /**
     * The cancel icon reports through onNoRetry, the same callback as the no-retry button;
     * onCancel is reached only from the back key.
     */
    public static final void onCancelClick(UploadDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppContext listener = this$0.getListener();
        if (listener != null) {
            listener.onNoRetry();
        }
    }

    /**
     * Forwards the retry button to listener.onClickRetry when a listener is present.
     */
    public static final void onRetryClick(UploadDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppContext listener = this$0.getListener();
        if (listener != null) {
            listener.onClickRetry();
        }
    }

    /**
     * Switches the dialog to its failed look: progress text, bar and cancel icon are hidden and
     * the retry/no-retry row is shown. No step restores the progress views, so returning to
     * progress needs the caller to reset them.
     */
    public final void showFailedState() {
        TextView textView = progressTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressTextView");
                throw null;
        }
        textView.setVisibility(View.GONE);

        View view = progressbar;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressbar");
                throw null;
        }
        view.setVisibility(View.GONE);

        View view2 = operationView;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("operationView");
                throw null;
        }
        view2.setVisibility(View.VISIBLE);

        ImageView imageView = cancelView;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancelView");
                throw null;
        }
        imageView.setVisibility(View.GONE);

        // Both hints are read as text and joined with a bare comma, so hints "Failed" and "Tap to
        // retry" display as "Failed,Tap to retry".
        String failHint = getContext().getResources().getText(R.string.store_download_fail).toString();
        String retryHint = getContext().getResources().getText(R.string.store_tap_retry).toString();

        TextView textView2 = stateTextView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateTextView");
                throw null;
        }
        textView2.setText(failHint + "," + retryHint);

        ImageView imageView2 = stateImgView;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateImgView");
                throw null;
        }
        imageView2.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.upload_progress_failed_bg));

        View view3 = stateContainer;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateContainer");
                throw null;
        }
        // Clears all padding of the state area in the failed view.
        view3.setPadding(0, 0, 0, 0);
    }

    public final void setListener(AppContext appContext) {
        this.listener = appContext;
    }

    public final AppContext getListener() {
        return this.listener;
    }

    /**
     * Callback contract for the dialog: onCancel comes from the back key, onClickRetry from the
     * retry button, and onNoRetry from both the no-retry button and the cancel icon.
     */
    public interface AppContext {
        void onCancel();
        void onClickRetry();
        void onNoRetry();
    }

    /**
     * Stateless factory held in the static companion field; its create requires a non-null context
     * and returns a new dialog on each call.
     */
    public static final class DownloadTask {
        public DownloadTask() {
        }

        public final UploadDialog create(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new UploadDialog(context);
        }
    }

    static {
        // Runs once at class load, so companion is set before any call to the static create
        // method.
        companion = new DownloadTask();
    }

    public static final DownloadTask companion;

    /**
     * Static entry point; each call builds a separate dialog that still needs a listener and
     * show() from the caller.
     */
    public static final UploadDialog create(Context context) {
        return companion.create(context);
    }
}
