package com.bramerel.edit.gallery.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A download's progress shown as a percentage. */
public class DownloadProgressUI extends AppCompatTextView {
    public int progress;

    public DownloadProgressUI(Context context) {
        this(context, null);
    }

    public DownloadProgressUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        setText(progress + "%");
    }
}
