/*
 * A Toolbar that runs its normal touch handling but reports each touch event as not consumed, so
 * the touch is not claimed by the toolbar.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.Toolbar;

public final class NonConsumingToolbar extends Toolbar {
    public NonConsumingToolbar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    // lets touch events pass through to the views below
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        super.onTouchEvent(event);
        return false;
    }
}
