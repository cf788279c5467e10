/*
 * A dialog that asks the user to confirm or cancel, with a title, a description and two text
 * buttons. onCreate inflates the layout, looks up the views and wires both buttons to notify the
 * optional listener and then dismiss. The view fields stay null until onCreate runs. So setTitle,
 * setDescription, setCancelText, setConfirmText and adjustLayoutWidth must only be called after
 * the dialog has been created or shown. adjustLayoutWidth sets the content width to the screen
 * width minus 50 dp.
 */
package app.search.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.search.res.SearchStyle;
import app.search.res.SearchWidgetIds;
import app.search.res.WebViewIds;

public class SearchWebPermissionDialog extends Dialog {
    /**
     * Optional; when it is null the buttons still dismiss the dialog but report nothing.
     */
    public DialogActionListener listener;
    public LinearLayout layoutView;
    public TextView titleView;
    public TextView descView;
    public TextView cancelButton;
    public TextView confirmButton;

    public Activity activity;

    public interface DialogActionListener {
        void onConfirm();
        void onCancel();
    }

    public SearchWebPermissionDialog(Activity activity) {
        // The SearchStyle resource themes the window; the activity is kept separately because
        // adjustLayoutWidth converts dp with it.
        super(activity, SearchStyle.tersearch_dialog);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(SearchWidgetIds.tersearch_dialog_web_permission);

        layoutView = (LinearLayout) this.findViewById(WebViewIds.search_web_permission_layout);
        titleView = (TextView) this.findViewById(WebViewIds.search_web_permission_title);
        descView = (TextView) this.findViewById(WebViewIds.search_web_permission_desc);
        cancelButton = (TextView) this.findViewById(WebViewIds.search_web_permission_cancel);
        confirmButton = (TextView) this.findViewById(WebViewIds.search_web_permission_confirm);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancel();
                }
                // Dismissal follows the callback, so the listener runs while the dialog is still
                // showing.
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });
    }

    public void setCancelText(int resId) {
        cancelButton.setText(resId);
    }

    public void setConfirmText(int resId) {
        confirmButton.setText(resId);
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    public void setDescription(String description) {
        descView.setText(description);
    }

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    public final int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 50 dp at density 2.625 gives
        // 131.25 + 0.5 = 131.75, stored as 131.
        return (int) (dp * density + 0.5f);
    }

    public void adjustLayoutWidth() {
        // The cast requires the content root to sit in a FrameLayout. On a 1080 px wide screen at
        // density 3, 50 dp is 150 px, so the width becomes 930 px.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutView.getLayoutParams();
        // 获取屏幕宽度
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;

        // 设置父布局宽度为屏幕宽度减去左右边距
        params.width = screenWidth - dpToPx(activity, 50);
        layoutView.setGravity(Gravity.CENTER);
        layoutView.setLayoutParams(params);
    }
}
