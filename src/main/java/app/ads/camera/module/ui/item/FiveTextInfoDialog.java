package app.ads.camera.module.ui.item;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;

/**
 * Dialog that fills five text fields from a list and closes on its one button, then calls the
 * listener set through setOnButtonClickListener.
 */
public class FiveTextInfoDialog extends Dialog {
    public ArrayList<String> items = null;
    public View.OnClickListener listener;

    public FiveTextInfoDialog(Context context, ArrayList<String> items, int timestamp) {
        super(context);
        this.items = items;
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
        setContentView(R.layout.te);

        // Only a list of exactly five entries fills the fields; any other size leaves the layout
        // text as it is. A null list throws here.
        if (items.size() == 5) {
            setTextById(R.id.vi, items.get(0));
            setTextById(R.id.vd, items.get(1));
            setTextById(R.id.vg, items.get(2));
            setTextById(R.id.vh, items.get(3));
            setTextById(R.id.vf, items.get(4));
        }

        View okBtn = findViewById(R.id.ve);
        okBtn.setOnClickListener(clickListener);
        // Shift the button up and to the right by half of the drawable's size
        RelativeLayout.LayoutParams okPar = (RelativeLayout.LayoutParams) okBtn.getLayoutParams();
        Drawable drawable = this.getContext().getResources().getDrawable(R.drawable.a_w);
        // Negative margins pull the button up and right by half the drawable; a 40x40 drawable
        // gives a top margin of -20 and a right margin of -20.
        okPar.setMargins(0, -1 * drawable.getIntrinsicHeight() / 2, -1 * drawable.getIntrinsicWidth() / 2, 0);
        okBtn.setLayoutParams(okPar);
    }

    @Override
    public void onStart() {
        super.onStart();
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // -1 is MATCH_PARENT, so the window spans the full width; the height comes from the whole
        // display, not the app window.
        attributes.width = -1;
        attributes.height = Resources.getSystem().getDisplayMetrics().heightPixels;
        getWindow().setAttributes(attributes);
    }

    public final void setTextById(int resId, String text) {
        TextView textView = (TextView) findViewById(resId);
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismissing before calling the listener means the listener runs after the dialog is
            // already closed.
            FiveTextInfoDialog.this.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        }
    };
}
