package app.config.loader.model.ui.DownloadTask.DownloadTask.view;

import android.content.Context;
import android.util.AttributeSet;

import app.config.loader.model.ui.DownloadTask.DownloadTask.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** The view CutoutSticker.createDecoder gives for type 1. */
public final class DefaultStringDecoder extends StringDecoder {
    public DefaultStringDecoder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Default-argument constructor: mask bit 2 defaults attrs to null, bit 4 defStyle to 0.
    public DefaultStringDecoder(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }
}
