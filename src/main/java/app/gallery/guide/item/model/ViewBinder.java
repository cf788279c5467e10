package app.gallery.guide.item.model;

import android.view.View;

/**
 * The three queries report state only; bind does the attaching work.
 */
public interface ViewBinder {
    void bind(View view);

    boolean isAttached();

    boolean isBound();

    boolean isVisible();
}
