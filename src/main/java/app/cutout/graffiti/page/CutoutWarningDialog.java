/*
 * Plain Dialog that asks the user to accept policy terms, with an agree checkbox, a confirm button
 * and a close icon. onCreate inflates the layout, fills the message with two formatted policy
 * links, sizes the window and wires the controls. Each exit path dismisses first and then reports
 * to the AppContext2 listener. Because dismiss itself calls onDismiss, every exit delivers
 * onDismiss before its more specific callback.
 */
package app.cutout.graffiti.page;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import java.util.Arrays;

public final class CutoutWarningDialog extends Dialog {
    /**
     * Receives the dialog's outcomes: onDismiss fires on every close and is followed by onBack,
     * onAgree or onCancel, depending on how the dialog was closed.
     */
    public interface AppContext2 {
        void onDismiss();

        void onBack();

        void onAgree();

        void onCancel();
    }

    /**
     * Outcome of a consent prompt that can be agreed, refused or cancelled.
     */
    public interface Callback {
        void onCancel();

        void onAgree();

        void onRefuse();

        void onDismiss();
    }

    public static final class Companion {
        public Companion() {
        }

        public final CutoutWarningDialog create(Context context) {
            return new CutoutWarningDialog(context);
        }
    }

    /**
     * Static holder that lets callers write create(context) on the class.
     */
    public static final Companion Companion = new Companion();

    public CutoutWarningDialog(Context context) {
        super(context, R.style.y3);
    }

    public CheckBox agreeBox;

    public TextView confirmView;

    public TextView messageView;

    public ImageView closeView;

    public TextView descView;

    /**
     * Optional; every call site checks for null, so the dialog still closes without a listener.
     */
    public AppContext2 listener;

    @Override
    public void dismiss() {
        super.dismiss();
        AppContext2 appContext = listener;
        if (appContext != null) {
            appContext.onDismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // With setCancelable(false) the base handling does not cancel, so the explicit dismiss
        // below is what closes the dialog, and it delivers onDismiss before onBack.
        super.onBackPressed();
        dismiss();
        AppContext2 appContext = listener;
        if (appContext != null) {
            appContext.onBack();
        }
    }

    public final void setListener(AppContext2 appContext) {
        this.listener = appContext;
    }

    public final AppContext2 getListener() {
        return this.listener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.rm);
        this.agreeBox = (CheckBox) findViewById(R.id.a9d);

        this.confirmView = (TextView) findViewById(R.id.fq);
        this.messageView = (TextView) findViewById(R.id.awi);
        this.closeView = (ImageView) findViewById(R.id.fj);
        this.descView = (TextView) findViewById(R.id.b4l);

        String string = getContext().getResources().getString(R.string.q3);
        // The resource string must hold two format placeholders, filled in order with the two
        // policy page addresses; copyOf with length 2 keeps the array unchanged.
        String format = String.format(string, Arrays.copyOf(new Object[]{"https://www.policy-docs.example/policy/app/user_privacy.html", "https://www.policy-docs.example/policy/app/privacy.html"}, 2));
        TextView textView = this.messageView;
        if (textView != null) {
            // fromHtml turns the formatted markup into spans, and LinkMovementMethod below makes
            // those links respond to taps.
            textView.setText(Html.fromHtml(format));
        }
        TextView textView2 = this.messageView;
        if (textView2 != null) {
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
        }

        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // -1 is MATCH_PARENT, so the window spans the full width, is as tall as its content and
        // sits centered.
        attributes.width = -1;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        CheckBox checkBox = this.agreeBox;
        if (checkBox != null) {
            // The listener is attached before setChecked(true). If the layout starts the box
            // unchecked, the change fires and confirm gets its checked background; if the box is
            // already checked, no event fires.
            checkBox.setOnCheckedChangeListener((compoundButton, z) -> onAgreeCheckedChanged(this, compoundButton, z));
        }

        CheckBox checkBox2 = this.agreeBox;
        if (checkBox2 != null) {
            checkBox2.setChecked(true);
        }

        ImageView imageView = this.closeView;
        if (imageView != null) {
            imageView.setOnClickListener(view -> onCloseClick(this, view));
        }

        TextView textView5 = this.confirmView;
        if (textView5 != null) {
            textView5.setOnClickListener(view -> onConfirmClick(this, view));
        }

        // Hides a layout view that this dialog does not use, along with the description text
        // below.
        findViewById(R.id.ajg).setVisibility(View.GONE);

        TextView textView6 = this.descView;
        if (textView6 != null) {
            textView6.setVisibility(View.GONE);
        }
    }

    public static final void onAgreeCheckedChanged(CutoutWarningDialog cutoutWarningDialog, CompoundButton compoundButton, boolean z) {
        // Swaps the confirm background between two drawables to show whether confirming will be
        // accepted.
        if (z) {
            TextView textView = cutoutWarningDialog.confirmView;
            if (textView != null) {
                textView.setBackgroundResource(R.drawable.ot);
            }
        } else {
            TextView textView2 = cutoutWarningDialog.confirmView;
            if (textView2 != null) {
                textView2.setBackgroundResource(R.drawable.pm);
            }
        }
    }

    public static final void onCloseClick(CutoutWarningDialog cutoutWarningDialog, View view) {
        // Closing first means the listener sees onDismiss before onCancel.
        cutoutWarningDialog.dismiss();
        AppContext2 appContext = cutoutWarningDialog.getListener();
        if (appContext != null) {
            appContext.onCancel();
        }
    }

    public static final void onConfirmClick(CutoutWarningDialog cutoutWarningDialog, View view) {
        CheckBox checkBox = cutoutWarningDialog.agreeBox;
        // A missing box yields null, which is not equal to TRUE. In that case, or when the box is
        // unchecked, the click does nothing and the dialog stays open.
        if (Boolean.TRUE.equals(checkBox == null ? null : Boolean.valueOf(checkBox.isChecked()))) {
            cutoutWarningDialog.dismiss();
            AppContext2 appContext = cutoutWarningDialog.getListener();
            if (appContext != null) {
                appContext.onAgree();
            }
        }
    }

    /**
     * Static shortcut that forwards to Companion.create.
     */
    public static final CutoutWarningDialog create(Context context) {
        return Companion.create(context);
    }

}
