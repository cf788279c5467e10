package app.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.filter.camera.lite.R$id;
import com.mmxjandroid.txcameracts.R;

import app.camera.element.ShortcutState;

import SyncState.Objects2.internal.Preconditions2;

public final class ElementView extends FrameLayout {
    public ShortcutState elementInfo;

    public ElementView(Context context) {
        super(context);
        Preconditions2.checkNotNullParameter(context, "context");
        LayoutInflater.from(getContext()).inflate(R.layout.tm, this);
    }

    public ElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Preconditions2.checkNotNullParameter(context, "context");
        LayoutInflater.from(getContext()).inflate(R.layout.tm, this);
    }

    public final ShortcutState getElementInfo() {
        return this.elementInfo;
    }

    public final void setElementInfo(ShortcutState info) {
        Preconditions2.checkNotNullParameter(info, "info");
        this.elementInfo = info;
    }

    public final void setIcon(int iconResId) {
        // The icon view may be absent from the inflated layout, in which case the call does
        // nothing.
        ImageView imageView = (ImageView) this.findViewById(R$id.iv_image);
        if (imageView != null) {
            imageView.setImageResource(iconResId);
        }
    }

    public static void animateRotation$default(ElementView elementView, float rotationValue, float rotationValue2, long duration, int i, Object obj) {
        // Bit 4 of i means the duration was not supplied and defaults to 300 ms; obj is ignored.
        if ((i & 4) != 0) {
            duration = 300;
        }

        elementView.animateRotation(rotationValue, rotationValue2, duration);
    }

    public final void animateRotation(float rotationValue, float rotationValue2, long duration) {
        ShortcutState shortcutState = this.elementInfo;
        Integer code = shortcutState == null ? null : shortcutState.getCode();
        // Elements whose code is 20002 never rotate; elements with no info or no code always do.
        if (code == null || code != 20002) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "rotation", new float[]{rotationValue, rotationValue2});
            animator.setDuration(duration);
            animator.start();
        }
    }
}
