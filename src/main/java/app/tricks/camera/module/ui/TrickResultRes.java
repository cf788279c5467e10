package app.tricks.camera.module.ui;

import android.content.Context;
import android.widget.TextView;

/** The resources of the tricks result page: its loading animation and its upload notice text. */
public final class TrickResultRes {
    public final int animRes;
    public final int noticeRes;

    public TrickResultRes(int animRes, int noticeRes) {
        this.animRes = animRes;
        this.noticeRes = noticeRes;
    }

    public int getAnimRes() {
        return animRes;
    }

    /** Writes the upload notice into the text view. */
    public void apply(Context context, TextView textView) {
        textView.setText(context.getString(noticeRes));
    }
}
