/*
 * Shows a countdown that drops by one each second, then hides itself and calls the finish listener
 * at zero. startCountDown shows the view and hands the value to updateCount. updateCount displays
 * the value and posts a delayed message to the handler. The handler calls updateCount again with
 * one less, until zero or until stopCountDown drops the pending message. mCount is the shared
 * state behind isCounting.
 */
package app.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import java.lang.ref.SoftReference;
import java.util.Locale;

import app.cache.storage.Logger;

/**
 * Countdown view
 */
public class CountDownView extends FrameLayout {

    /**
     * Created with the view, so ticks run on the looper of the thread that constructs the view.
     */
    public final Handler mHandler = new CountDownHandler(this);

    public int mCount = 0;
    public OnFinishListener mOnFinishListener;

    public TextView mCountText;
    public Animation mAnimation;

    public void setListener(OnFinishListener listener) {
        mOnFinishListener = listener;
    }

    /**
     * @param context context
     * @param attrs   attrs
     */
    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 初始化倒计时控件
     *
     * @param context context
     */
    public final void initView(Context context) {
        inflate(getContext(), com.mmxjandroid.txcameracts.R.layout.a3g, this);
        mCountText = (TextView) findViewById(R.id.aim);
        // 初始化动画
        mAnimation = AnimationUtils.loadAnimation(context, com.mmxjandroid.txcameracts.R.anim.a4);
    }

    /**
     * 更新计时
     *
     * @param count count
     */
    public final void updateCount(int count) {
        mCount = count;
        // Zero ends the loop: no message is posted. Example: starting at 3 shows 3, 2, 1 one
        // second apart, and finishes a second after 1.
        if (count == 0) {
            setVisibility(INVISIBLE);
            mOnFinishListener.onFinish();
        } else {
            Locale loc = getResources().getConfiguration().locale;
            String str = String.format(loc, "%d", count);
            mCountText.setText(str);
            mAnimation.reset();
            mCountText.clearAnimation();
            mCountText.startAnimation(mAnimation);

            // Removing any pending tick first keeps one message queued, so calling startCountDown
            // while running restarts from the new value instead of ticking twice.
            mHandler.removeMessages(CountDownHandler.COUNT_DOWN_WHAT);
            Message msg = mHandler.obtainMessage(CountDownHandler.COUNT_DOWN_WHAT, mCount, 0);
            mHandler.sendMessageDelayed(msg, 1000);
        }
    }

    /**
     * 开始计时
     *
     * @param count count
     */
    public void startCountDown(int count) {
        // Zero or negative starts are only logged, so the view neither shows nor finishes.
        if (count <= 0) {
            Logger.e("COUNT DOWN VIEW", "Invalid input for countdown timer: " + count + " seconds");
            return;
        }
        this.setVisibility(VISIBLE);
        updateCount(count);
    }

    /**
     * 结束计时
     */
    public void stopCountDown() {
        // Acts only while counting: it cancels the pending tick and hides the view without calling
        // the finish listener.
        if (mCount > 0) {
            mCount = 0;
            mHandler.removeMessages(CountDownHandler.COUNT_DOWN_WHAT);
            this.setVisibility(INVISIBLE);
        }
    }

    /**
     * 是否已经开始计时了
     *
     * @return true for yes
     */
    public boolean isCounting() {
        return mCount > 0;
    }

    // 通过软引用持有 View 的计时 Handler
    public static class CountDownHandler extends Handler {

        private static final int COUNT_DOWN_WHAT = 1;

        public SoftReference<CountDownView> view;

        public CountDownHandler(CountDownView view) {
            this.view = new SoftReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == COUNT_DOWN_WHAT) {
                // The view is held only through a soft reference; once cleared, a queued tick is
                // dropped and the countdown stops.
                if (view.get() != null) {
                    //tick
                    CountDownView.tick(view.get(), msg.arg1 - 1);
                }
            }
        }
    }

    public static void tick(CountDownView view, int count) {
        view.updateCount(count);
    }

    public interface OnFinishListener {
        void onFinish();
    }

}
