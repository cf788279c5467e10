package app.config.loader.model.ui.DownloadTask.DownloadTask;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The base of the two views that CutoutSticker.createDecoder chooses between by the app's type. */
public class StringDecoder extends FrameLayout {
    public StringDecoder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
