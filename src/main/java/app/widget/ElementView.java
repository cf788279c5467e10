/*
 * Shows one shortcut element from an inflated layout and animates it. It holds the element's
 * ShortcutState and offers a slide to a translation, a lift to 1.2× while a touch point lies over
 * it, and a rotation that is skipped for one element code. The static helpers fill in a default
 * duration when bit 4 of their flags is set before calling the instance methods.
 */
package app.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mmxjandroid.txcameracts.R;

import app.camera.element.ShortcutState;

import kotlin.jvm.internal.Intrinsics;

public final class ElementView extends FrameLayout {
    /**
     * Null until setElementInfo; animateRotation treats null as an ordinary element.
     */
    public ShortcutState elementInfo;

    public ElementView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(getContext()).inflate(R.layout.tm, this);
    }

    public ElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(getContext()).inflate(R.layout.tm, this);
    }

    public final ShortcutState getElementInfo() {
        return this.elementInfo;
    }

    public final void setElementInfo(ShortcutState info) {
        Intrinsics.checkNotNullParameter(info, "info");
        this.elementInfo = info;
    }

    public final void setIcon(int iconResId) {
        // If the layout lacks this view the call does nothing.
        ImageView imageView = (ImageView) this.findViewById(R.id.iv_image);
        if (imageView != null) {
            imageView.setImageResource(iconResId);
        }
    }

    public static void translateTo$default(ElementView elementView, float x, float y, long duration, int i, Object obj) {
        // Bit 4 of i means the duration was not supplied and defaults to 300 ms.
        if ((i & 4) != 0) {
            duration = 300;
        }

        elementView.translateTo(x, y, duration);
    }

    /** Slides the view to the given translation. */
    public final void translateTo(float x, float y, long duration) {
        animate().translationX(x).translationY(y).setDuration(duration).start();
    }

    public static void handleTouch(ElementView elementView, float x, float y, long duration, int i, Object obj) {
        // Default of 150 ms, shorter than the 300 ms used for sliding and rotating.
        if ((i & 4) != 0) {
            duration = 150;
        }

        elementView.handleTouch(x, y, duration);
    }

    /**
     * Lifts the view (scale 1.2) while the touch point, in screen coordinates, lies over it, and
     * sets it back to its normal size otherwise.
     */
    public final void handleTouch(float x, float y, long duration) {
        android.graphics.Rect rect = new android.graphics.Rect();
        getGlobalVisibleRect(rect);
        // E.g. a visible rect (100, 200)-(300, 400) and a touch at (150, 250) gives 1.2.
        float scale = rect.contains((int) x, (int) y) ? 1.2f : 1f;
        // Starts no new animation when the view already has the target scale, so repeated move
        // events don't restart it.
        if (getScaleX() != scale) {
            animate().scaleX(scale).scaleY(scale).setDuration(duration).start();
        }
    }

    public static void animateRotation$default(
ElementView elementView, float rotationValue, float rotationValue2, long duration, int i, Object obj) {
        if ((i & 4) != 0) {
            duration = 300;
        }

        elementView.animateRotation(rotationValue, rotationValue2, duration);
    }

    public final void animateRotation(float rotationValue, float rotationValue2, long duration) {
        ShortcutState shortcutState = this.elementInfo;
        Integer code = shortcutState == null ? null : shortcutState.getCode();
        // Elements with code 20002 never rotate; a missing ShortcutState still rotates.
        if (code == null || code != 20002) {
            // Animates the rotation property from the first angle to the second.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "rotation", new float[]{rotationValue, rotationValue2});
            animator.setDuration(duration);
            animator.start();
        }
    }
}
