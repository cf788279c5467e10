/*
 * Builds a modal loading dialog. A Builder collects display flags through chained setters.
 * create() then inflates a layout, fills or hides its tip text view, and applies cancel and
 * full-screen settings to a new LoadingDialog. The Builder keeps no reference to any dialog, so
 * each create() call inflates a fresh layout and returns a separate dialog. Flags changed after
 * create() do not affect dialogs already built.
 */
package app.loading.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class LoadingDialog extends Dialog {

    /**
     * The theme resource is passed straight to Dialog; create() supplies StyleIds.MyDialogStyle
     * here.
     */
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        public Context context;
        /**
         * Text shown in the tip view when isShowMessage is true. It has no setter, so callers
         * assign this public field before calling create().
         */
        public String message;
        public boolean isShowMessage = true;// 是否显示提示消息
        public boolean isCancelable = false;
        public boolean isCanceledOnTouchOutside = false;
        /** Whether the dialog's window covers the whole screen. */
        public boolean isFullScreen = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setShowMessage(boolean isShowMessage) {
            this.isShowMessage = isShowMessage;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setFullScreen(boolean isFullScreen) {
            this.isFullScreen = isFullScreen;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
            this.isCanceledOnTouchOutside = isCanceledOnTouchOutside;
            return this;
        }

        /**
         * 创建自定义样式的Dialog
         */
        public LoadingDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            // 获取自定义布局
            View layout = inflater.inflate(LayoutIds.dialog_loading, null);
            // 创建自定义样式dialog
            LoadingDialog loadingDialog = new LoadingDialog(context, StyleIds.MyDialogStyle);
            TextView tvTip = (TextView) layout.findViewById(ViewIds.tipTextView);
            if (isShowMessage) {
                tvTip.setText(message);
            } else {
                // GONE rather than INVISIBLE, so the hidden tip takes up no space in the layout.
                tvTip.setVisibility(View.GONE);
            }
            loadingDialog.setContentView(layout);
            loadingDialog.setCancelable(isCancelable);
            loadingDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
            // getWindow() is checked for null before resizing. MATCH_PARENT in both directions
            // stretches the window to fill the screen instead of wrapping the content.
            if (isFullScreen && loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT);
            }
            return loadingDialog;
        }
    }
}
