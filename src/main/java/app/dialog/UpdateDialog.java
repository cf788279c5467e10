/*
 * Builds an update prompt dialog with an optional image, title, text and up to two buttons, plus a
 * hidden download-progress area. The constructor inflates the layout and hides the optional parts,
 * and the setters reveal them and return the dialog for chaining. When the positive button is
 * clicked, the receiver config asks for download progress and the package type is "apk", the
 * buttons give way to the progress area. setProgress then updates that area until it reaches 100
 * and dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.notification2.PromptActivity;
import app.update.ColorIds;
import app.update.DrawableIds;
import app.update.UpdateLayoutIds;
import app.update.ViewIds2;
import app.lifecycle.UpdateReceiver;

public class UpdateDialog extends Dialog {

    public final ImageView imageView;
    public final LinearLayout buttonContainer;
    public final Button posButton;
    public final Button negButton;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final RelativeLayout progressLayout;
    public final TextView titleView;
    public final TextView contentView;
    /**
     * Read from the app colour resource in the constructor and applied to the positive button text
     * only when highlighting is requested.
     */
    public int accentColor;

    public UpdateDialog(Context context) {
        super(context);

        // Window features must be requested before setContentView, which is why this block comes
        // first.
        final Window window = getWindow();
        if (null != window) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(DrawableIds.nox_dialog_bg);
            window.setDimAmount(0.6f);
        }

        accentColor = ContextCompat.getColor(context, ColorIds.app_update_accent_color);

        setCanceledOnTouchOutside(false);
        setContentView(UpdateLayoutIds.nox_dialog);

        // Image, title, both buttons and the progress area start GONE, and the setters make them
        // visible. contentView and buttonContainer keep the visibility the layout gives them.
        imageView = findViewById(ViewIds2.dialog_img);
        imageView.setVisibility(View.GONE);
        titleView = findViewById(ViewIds2.dialog_title);
        titleView.setVisibility(View.GONE);
        contentView = findViewById(ViewIds2.dialog_content);
        buttonContainer = findViewById(ViewIds2.common_dialog_button_container);
        negButton = findViewById(ViewIds2.dialog_neg_button);
        negButton.setVisibility(View.GONE);
        posButton = findViewById(ViewIds2.dialog_pos_button);
        posButton.setVisibility(View.GONE);
        progressBar = findViewById(ViewIds2.nox_dialog_progressBar);
        progressText = findViewById(ViewIds2.nox_dialog_progressText);
        progressLayout = findViewById(ViewIds2.nox_dialog_rl);
        progressLayout.setVisibility(View.GONE);
        getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public UpdateDialog setImage(Drawable drawable) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageDrawable(drawable);
        return this;
    }


    /**
     * highlight only switches the text to accentColor; passing false leaves the layout's own text
     * colour.
     */
    public UpdateDialog setPositiveButton(
            @NonNull final CharSequence text,
            boolean highlight,
            final DialogInterface.OnClickListener listener) {
        posButton.setVisibility(View.VISIBLE);
        posButton.setText(text);
        if (highlight) {
            posButton.setTextColor(accentColor);
        }
        posButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    if (UpdateReceiver.getInstance().getConfig().isShowDownloadProgress() && "apk".equals(PromptActivity.getPackageType())) {
                        buttonContainer.setVisibility(View.GONE);
                        getProgressLayout(UpdateDialog.this).setVisibility(View.VISIBLE);
                    }
                    listener.onClick(UpdateDialog.this, DialogInterface.BUTTON_POSITIVE);
                }

                if (!UpdateReceiver.getInstance().getConfig().isShowDownloadProgress() || !"apk".equals(PromptActivity.getPackageType())) {
                    UpdateDialog.this.dismiss();
                }
            }
        });
        return this;
    }

    /**
     * Expects a percentage. For example, 42 shows "42%" and the dialog stays open; at exactly 100
     * the dialog is dismissed first and the bar and text are still updated afterwards.
     */
    public void setProgress(int progress) {
        if (progress == 100) {
            UpdateDialog.this.dismiss();
        }
        progressBar.setProgress(progress);
        progressText.setText(progress + "%");

    }

    public UpdateDialog setContent(@NonNull CharSequence text) {
        contentView.setText(text);
        return this;
    }

    public UpdateDialog setTitleText(@NonNull CharSequence text) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(text);
        return this;
    }

    /**
     * Static accessors for the same fields; the click handler uses getProgressLayout to reveal the
     * progress area.
     */
    public static LinearLayout getButtonContainer(UpdateDialog updateDialog){
        return  updateDialog.buttonContainer;
    }

    public static RelativeLayout getProgressLayout(UpdateDialog updateDialog){
        return  updateDialog.progressLayout;
    }
}
