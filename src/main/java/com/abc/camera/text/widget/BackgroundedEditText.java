package com.abc.camera.text.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The text field laid over a template's text layer while it is edited. */
public class BackgroundedEditText extends AppCompatEditText {
    public BackgroundedEditText(Context context) {
        super(context);
    }

    public BackgroundedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean backgroundVisible;

    public void setColor(int color) {
        setTextColor(color);
    }

    public void setBackgroundVisible(boolean visible) {
        backgroundVisible = visible;
        setBackgroundColor(visible ? 0xFFFFFFFF : 0);
    }

    /** The text as shown, drawn into a bitmap (a text sticker's picture). */
    public android.graphics.Bitmap getTextValue() {
        int w = Math.max(1, getWidth()), h = Math.max(1, getHeight());
        if (getWidth() == 0 || getHeight() == 0) {
            measure(0, 0);
            w = Math.max(1, getMeasuredWidth());
            h = Math.max(1, getMeasuredHeight());
            layout(0, 0, w, h);
        }
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888);
        draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }
}
