package app.result.tap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import photo.watermark.FusionResultLayouts;
import photo.watermark.ResultViewIds;
import photo.watermark.FilterRegistry;

/**
 * Built only from code with a context and function type, so the XML-inflation constructor check is
 * suppressed.
 */
@SuppressLint("ViewConstructor")
public final class ResultPictureView extends BaseResultView {

    public final String functionType;

    public final String getFunctionType() {
        return this.functionType;
    }

    public ResultPictureView(Context context, String functionType) {
        super(context, null, 0);
        this.functionType = functionType;
        LayoutInflater.from(context).inflate(FusionResultLayouts.layout_result_pic, this);
        TextView findViewById = (TextView) findViewById(ResultViewIds.tvFreeView);
        if (findViewById != null) {
            findViewById.setOnClickListener(view -> onClick(ResultPictureView.this, view));
        }
        // Only a positive resource id is applied; zero or negative leaves the layout's own image
        // in place.
        int picId = FilterRegistry.INSTANCE.getResId(functionType);
        if (picId > 0) {
            ImageView ivTransfer = findViewById(ResultViewIds.iv_transfer_pic);
            if (ivTransfer != null) {
                ivTransfer.setImageResource(picId);
            }
        }
        // The same free button gets the pulse; startPulse ignores null, so a layout without it
        // simply skips the animation.
        TextView btn = findViewById(ResultViewIds.tvFreeView);
        startPulse(btn);
    }

    /**
     * Forwards a free-button tap to whichever listener is set at click time; no listener means the
     * tap is dropped.
     */
    public static final void onClick(ResultPictureView this$0, View it) {
        ResultListener listener = this$0.getListener();
        if (listener != null) {
            listener.onFreeClick();
        }
    }
}
