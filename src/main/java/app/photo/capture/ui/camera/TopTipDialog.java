package app.photo.capture.ui.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.mmxjandroid.txcameracts.R;

import java.util.Objects;

import app.base.core.dialog.common.BaseDialog;
import app.ads.camera.module.StringDecryptor;
import app.config4.FlagConfig;

/**
 * 提示弹窗
 */
public final class TopTipDialog extends BaseDialog {
    static {
        // 返回值未使用
        StringDecryptor.decrypt("IwtKMCMOHlAzBAILTTwCDy5QNAEODQ==");
    }

    public final Activity activity;
    public final String title;
    public final String message;
    public final int iconRes;
    public View contentView;
    public boolean clicked;
    public Callback2 callback;

    /**
     * Inflates the layout with a null parent so onCreate can set it as content; a title or message
     * passed as null throws later in setupViews.
     */
    public TopTipDialog(Activity activity, String title, String message, @DrawableRes int iconRes) {
        super(activity, R.style.yg);

        this.activity = activity;
        this.title = title;
        this.message = message;
        this.iconRes = iconRes;

        LayoutInflater inflater = LayoutInflater.from(getContext());
        this.contentView = inflater.inflate(R.layout.ol, null);
    }

    /**
     * Used by the timeout so a dialog closed by the user in the meantime is left alone.
     */
    public static final void dismissIfShowing(TopTipDialog dialog) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static final void onCloseClick(TopTipDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Runs the callback before setting clicked and does not dismiss; the flag is read later by
     * onStop through onDismiss.
     */
    public static final void onConfirmClick(TopTipDialog dialog, View v) {
        if (dialog.callback != null) {
            dialog.callback.onClick();
        }
        dialog.clicked = true;
    }

    @Override
    public void dismiss() {
        if (!activity.isFinishing() && !activity.isDestroyed() && isShowing()) {
            super.dismiss();
        }
    }

    public final Activity getActivity() {
        return activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View view = contentView;
        Objects.requireNonNull(view);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
        }
        Window window1 = getWindow();
        WindowManager.LayoutParams attr = window1 == null ? null : window1.getAttributes();
        if (attr != null) {
            attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (attr != null) {
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (attr != null) {
            // Assigns rather than ORs, replacing every existing window flag with only
            // not-focusable, so touches and keys outside reach the activity.
            attr.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setAttributes(attr);
        }
        Window window3 = getWindow();
        if (window3 != null) {
            window3.setWindowAnimations(R.style.y4);
        }
        setCanceledOnTouchOutside(false);
        // Must follow setContentView, since it looks up views in the content.
        setupViews();
        setCancelable(false);
    }

    /**
     * Reports whether the content was tapped at any point while shown.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (callback != null) {
            callback.onDismiss(clicked);
        }
    }

    /**
     * Together with setCancelable(false), only the close button, the timeout or the owner can
     * close the dialog.
     */
    @Override
    public void onBackPressed() {
        // Not responding to return key
    }

    @Override
    public void show() {
        super.show();
        if (callback != null) {
            callback.onShow();
        }
    }

    public final TopTipDialog setCallback(Callback2 listener) {
        this.callback = listener;
        return this;
    }

    /**
     * Returns early when already showing so a second timeout is not queued.
     */
    public final void showWithTimeout() {
        if (isShowing()) {
            return;
        }
        show();
        // The delay is getMaxRetries() seconds, e.g. 3 gives 3000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(() ->
                dismissIfShowing(this), FlagConfig.getMaxRetries() * 1000L);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void setupViews() {
        TextView tvTitle = findViewById(R.id.b3c);
        TextView tvMessage = findViewById(R.id.axj);

        // An empty title or message keeps the layout's own text.
        if (tvTitle != null && title.length() > 0) {
            tvTitle.setText(title);
        }
        if (tvMessage != null && message.length() > 0) {
            tvMessage.setText(message);
        }
        ImageView ivClose = findViewById(R.id.j5);
        if (ivClose != null) {
            ivClose.setOnClickListener(v -> onCloseClick(this, v));
        }
        ImageView ivImage = findViewById(R.id.b7w);
        if (ivImage != null) {
            ivImage.setImageDrawable(getContext().getDrawable(iconRes));
        }
        View view = contentView;
        // The whole content view acts as the confirm target.
        if (view != null) {
            view.setOnClickListener(v -> onConfirmClick(this, v));
        }
    }

    public interface Callback2 {
        void onShow();

        void onDismiss(boolean clicked);

        void onClick();
    }
}
