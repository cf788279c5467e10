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
}
