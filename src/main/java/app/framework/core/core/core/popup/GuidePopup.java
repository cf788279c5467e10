package app.framework.core.core.core.popup;

import android.widget.PopupWindow;

/** A guide shown over a page. */
public final class GuidePopup {
    private GuidePopup() {
    }

    /** A guide that is showing. */
    public static class Handle {
        public final PopupWindow window;

        public Handle(PopupWindow window) {
            this.window = window;
        }

        public void dismiss() {
            if (window != null && window.isShowing()) {
                window.dismiss();
            }
        }
    }
}
