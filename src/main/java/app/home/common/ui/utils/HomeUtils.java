package app.home.common.ui.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The home cards' log switch and tag, and the spacing of their lists. */
public final class HomeUtils {
    public static final Companion Companion = new Companion();

    private HomeUtils() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** The cards log their state only in a debuggable build. */
        public boolean isDebug() {
            android.content.Context context = app.cache.util.AppFacade.getContext();
            return context != null
                    && (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }

        public String getTag() {
            return "HomeCards";
        }
    }

    /** Leaves {@code space} pixels between a card list's items. */
    public static class BaseDecoration extends RecyclerView.ItemDecoration {
        private final int space;

        public BaseDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.left = space;
            }
        }
    }
}
