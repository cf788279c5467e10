package app.cutout.edit.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The load state view of the cutout edit page's sticker panel: the state view of the other pages
 * (widget.ExceptionLayout), with the generation of reload listener whose call is onRetry.
 */
public class ExceptionLayout extends widget.ExceptionLayout {
    public interface ReloadListener {
        void onRetry();
    }

    public ExceptionLayout(Context context) {
        super(context);
    }

    public ExceptionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReloadOnclickListener(ReloadListener listener) {
        widget.ExceptionLayout.ReloadListener reload = null;
        if (listener != null) {
            reload = listener::onRetry;
        }
        super.setReloadOnclickListener(reload);
    }
}
