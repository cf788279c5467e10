package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * The success tick: it grows in, and tells the listener when it has.
 */
public class TickView extends View {

    public TickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTickAnimation(Animation.AnimationListener listener) {
        Animation grow = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        grow.setDuration(300);
        grow.setAnimationListener(listener);
        startAnimation(grow);
    }
}
