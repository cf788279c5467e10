package app.core.module.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

/**
 * A small prompt with an icon, a message and confirm / cancel buttons; either button closes it.
 */
public class NoticeDialog extends Dialog {

    public interface NoticeDialogListener {
        void onConfirm();

        void onCancel();
    }

    public NoticeDialogListener listener;
    public int messageRes;
    public int iconRes;

    public NoticeDialog(Context context) {
        super(context);
    }

    public void setListener(NoticeDialogListener listener) {
        this.listener = listener;
    }

    public void setMessage(int messageRes) {
        this.messageRes = messageRes;
        TextView message = findViewById(R.id.fun_notice_message);
        if (message != null && messageRes != 0) {
            message.setText(messageRes);
        }
    }

    public void setIcon(int iconRes) {
        this.iconRes = iconRes;
        ImageView icon = findViewById(R.id.fun_notice_icon);
        if (icon != null && iconRes != 0) {
            icon.setImageResource(iconRes);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fun_notice_dialog);
        setMessage(messageRes);
        setIcon(iconRes);
        findViewById(R.id.fun_notice_confirm).setOnClickListener(this::onConfirmClick);
        findViewById(R.id.fun_notice_cancel).setOnClickListener(this::onCancelClick);
    }

    private void onConfirmClick(View v) {
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    private void onCancelClick(View v) {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }
}
