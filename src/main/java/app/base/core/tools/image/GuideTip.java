package app.base.core.tools.image;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

/** The bubble over a save button telling that VIP saves without the watermark; a tap closes it. */
public final class GuideTip {
    public static final GuideTip instance = new GuideTip();

    public PopupWindow shown;

    private GuideTip() {
    }

    public void show(View anchor) {
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        dismiss();
        TextView text = new TextView(anchor.getContext());
        text.setText(R.string.face_save_tip);
        text.setTextColor(0xFFFFFFFF);
        text.setBackgroundColor(0xCC222222);
        int pad = (int) (8 * anchor.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad / 2, pad, pad / 2);
        PopupWindow popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        text.setOnClickListener(v -> dismiss());
        popup.showAsDropDown(anchor, 0, -anchor.getHeight() * 2, Gravity.START);
        shown = popup;
    }

    public void dismiss() {
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
        }
        shown = null;
    }
}
