/*
 * Shows a titleless, cancelable dialog on a transparent window. Its two clickable views both
 * notify the dismiss listener and then close it. A back press runs the default handling and also
 * notifies the listener.
 */
package app.camera.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.mmxjandroid.txcameracts.R;

public class PromptDialog extends Dialog implements View.OnClickListener {
    public interface OnDismissListener {
        void onDismissed();
    }

    public OnDismissListener listener;

    public PromptDialog(Context context) {
        super(context);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onDismissed();
        }
        // The listener runs first, while the dialog is still showing.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cz);
        setCancelable(true);
        findViewById(R.id.axl).setOnClickListener(this);
        findViewById(R.id.r7).setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set once the window exists in onStart, so only the layout's own drawing shows around the
        // content.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
