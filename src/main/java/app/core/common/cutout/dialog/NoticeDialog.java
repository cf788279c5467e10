/*
 * Shows a centered notice dialog with a title image, a description, and confirm and close buttons
 * that report to an optional DownloadTask. The constructor sets the content layout first, then
 * styles the window and binds the views, because findViewById needs the content in place. Confirm
 * calls confirm(); close and back call cancel(). Outside touches are ignored.
 */
package app.core.common.cutout.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.cache.storage.Throttle;
import app.core.common.config6.ResourceNotSupportLayouts;
import app.core.common.config6.NoticeDialogStyles;
import app.core.common.config6.NoticeViewIds;
import app.media.DialogUtils;

public class NoticeDialog extends Dialog implements View.OnClickListener {
    /**
     * Null until setDownloadTask is called; every call on it checks for null.
     */
    public DownloadTask mDownloadTask;
    public TextView mDetailMsg;
    public ImageView mImgTitV;

    public NoticeDialog(@NonNull Context context) {
        super(context, NoticeDialogStyles.dialog);
        setContentView(ResourceNotSupportLayouts.resource_not_support_dialog_layout);
        initWindow();
        initViews();
    }

    @Override
    public void onBackPressed() {
        // Because the dialog is cancelable, super closes it first, and then the task is cancelled.
        super.onBackPressed();
        if (mDownloadTask != null) {
            mDownloadTask.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Either button goes on only when Throttle.isFastClick() returns true; otherwise it
        // returns without dismissing.
        if (viewId == NoticeViewIds.confirm_btn) { // 确定
            if (!Throttle.isFastClick()) {
                return;
            }
            if (mDownloadTask != null) {
                mDownloadTask.confirm();
            }
        } else if (viewId == NoticeViewIds.close_btn) { // 关闭
            if (!Throttle.isFastClick()) {
                return;
            }
            if (mDownloadTask != null) {
                mDownloadTask.cancel();
            }
        }
        // Also reached for any other view id, which dismisses without touching the task.
        DialogUtils.dismissDialog(this);
    }

    public final void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        //设置弹出效果
        window.setWindowAnimations(NoticeDialogStyles.square_moment_report_dialog_style);
        // 软键盘弹出时调整窗口大小
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setCanceledOnTouchOutside(false);
        // The back key stays enabled and cancels through onBackPressed.
        setCancelable(true);
    }

    public void setDescription(int resId) {
        // Does nothing if the description view is missing from the layout.
        if (mDetailMsg != null) {
            mDetailMsg.setText(resId);
        }
    }

    public void setTitleImage(int resId) {
        if (mImgTitV != null) {
            mImgTitV.setImageResource(resId);
        }
    }

    public final void initViews() {
        // Not null-checked, so the layout must contain both buttons or the constructor throws a
        // NullPointerException.
        findViewById(NoticeViewIds.confirm_btn).setOnClickListener(this);
        findViewById(NoticeViewIds.close_btn).setOnClickListener(this);
        mDetailMsg = (TextView) findViewById(NoticeViewIds.desc_view);
        mImgTitV = (ImageView) findViewById(NoticeViewIds.img_title);
    }

    public void setDownloadTask(DownloadTask downloadTask) {
        this.mDownloadTask = downloadTask;
    }

    public interface DownloadTask {
        void confirm();

        void cancel();
    }
}
