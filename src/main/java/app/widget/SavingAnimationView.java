package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The looping animation shown while pictures are being saved.
 */
public class SavingAnimationView extends LottieAnimationView {
    public SavingAnimationView(Context context) {
        super(context);
        setRepeatCount(com.airbnb.lottie.LottieDrawable.INFINITE);
    }

    public SavingAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRepeatCount(com.airbnb.lottie.LottieDrawable.INFINITE);
    }

    public SavingAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setRepeatCount(com.airbnb.lottie.LottieDrawable.INFINITE);
    }
}
