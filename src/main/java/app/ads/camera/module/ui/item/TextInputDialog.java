package app.ads.camera.module.ui.item;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import app.ads.camera.helper.ToastHelper;
import app.ads.camera.item.resource.PackageUtils;
import app.resource.camera.camera.DrawableUtils;
import core.util.camera.AppContext;

/**
 * Dialog that asks for one line of text and hands the trimmed value to the callback only when it
 * is not empty.
 */
public class TextInputDialog extends Dialog {
    public EditText inputView;
    public InputCallback callback;
    /**
     * Holds the last trimmed input taken by the OK button, or "" before the first tap.
     */
    public String text = "";
    public String hint;

    public TextInputDialog(Context context, int timestamp, InputCallback callback, String hint) {
        super(context);
        this.callback = callback;
        this.hint = hint;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.a3h);
        TextView cancel = (TextView) findViewById(R.id.h0);
        cancel.setText(PackageUtils.getString(R.string.dt));
        cancel.setOnClickListener(cancelClick);
        TextView ok = (TextView) findViewById(R.id.nx);
        ok.setText(PackageUtils.getString(R.string.o_));
        ok.setOnClickListener(okClick);

        TextView titleView = (TextView) findViewById(R.id.ug);
        titleView.setText(hint);
        inputView = (EditText) findViewById(R.id.wd);
        ImageView clear = (ImageView) findViewById(R.id.v_);
        clear.setImageDrawable(DrawableUtils.getDrawable());
        // Pan mode slides the window so the keyboard does not cover the input field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onStart() {
        super.onStart();
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // -1 is MATCH_PARENT; the height uses the whole display, so the transparent window covers
        // the screen.
        attributes.width = -1;
        attributes.height = Resources.getSystem().getDisplayMetrics().heightPixels;
        getWindow().setAttributes(attributes);
    }

    public View.OnClickListener cancelClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public View.OnClickListener okClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Trimming makes input of only spaces count as empty.
            text = inputView.getText().toString().trim();
            if (text.length() == 0) {
                // Empty input keeps the dialog open and only shows a toast, so the callback never
                // gets an empty string.
                ToastHelper.show(TextInputDialog.this.getContext(), AppContext.getContext().getString(R.string.xk), 1);
            } else {
                if (callback != null) {
                    callback.onInput(text);
                }
                // The dialog closes on valid input even when no callback is set.
                dismiss();
            }
        }
    };

    public interface InputCallback {
        void onInput(String fileName);
    }
}
