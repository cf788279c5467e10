package app.ads.camera.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A small modal loading dialog with a spinner and a message, shown while work runs. */
public class LoadingMessageDialog extends Dialog {
    public final TextView messageView;
    public long shownAt;

    public LoadingMessageDialog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 20);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        layout.addView(messageView);
        setContentView(layout);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Shows the dialog with the message. */
    public void show(int messageRes) {
        messageView.setText(messageRes);
        shownAt = System.currentTimeMillis();
        show();
    }

    /** Closes the dialog if it is still showing. */
    public void hide() {
        if (isShowing()) {
            dismiss();
        }
    }
}
