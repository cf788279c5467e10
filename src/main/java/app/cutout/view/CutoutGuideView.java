/*
 * A screen with a title, close and more buttons, two mode icons of which only one is selected at a
 * time, and a seek bar; it passes each user action to the CutoutGuideListener held by the base
 * screen. initViews looks up and wires the views. setData may run before it: the node is stored
 * and the title applied once the views exist. Every callback checks the listener for null, so the
 * screen works without one.
 */
package app.cutout.view;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import app.media.DensityUtil;
import app.ui.adkit.format.interstitial.listener.CutoutGuideListener;
import app.ui.base2.BaseScreen;
import app.ui.data.ScreenNode;
import app.ui.util.CommonUtil;

public class CutoutGuideView extends BaseScreen<CutoutGuideListener> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public View closeView;
    public View moreView;
    public TextView titleText;

    public ImageView modeOneIcon;
    public ImageView modeTwoIcon;
    public View touchArea;
    @Override
    public void onCreated() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.up;
    }

    @Override
    public void onShow() {
        CommonUtil.setupView(rootView);
    }

    @Override
    public void initViews() {
        closeView = rootView.findViewById(R.id.j8);
        moreView = rootView.findViewById(R.id.amp);
        titleText = rootView.findViewById(R.id.b0c);

        modeOneIcon = rootView.findViewById(R.id.a26);
        modeTwoIcon = rootView.findViewById(R.id.a22);

        moreView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        modeOneIcon.setOnClickListener(this);
        modeTwoIcon.setOnClickListener(this);
        SeekBar slideBar = rootView.findViewById(R.id.adb);
        slideBar.setOnSeekBarChangeListener(this);
        if (node != null)
            titleText.setText(node.title);
        // The change listener is already attached, so setting the start value is also reported
        // through onProgressChanged whenever it differs from the current progress.
        slideBar.setProgress(50);

        // The initial selection is shown without notifying the listener.
        setIconSelected(modeOneIcon, true);
        setIconSelected(modeTwoIcon, false);

        touchArea = rootView.findViewById(R.id.ann);
        // Touches near the seek bar are forwarded to it, clamped to its width, so it is easier to drag.
        touchArea.setOnTouchListener((v, event) -> {
            Rect seekBarRect = new Rect();
            slideBar.getHitRect(seekBarRect);
            // Accepts touches in a band 50 pixels above and below the seek bar's hit rect, e.g.
            // top 200 and bottom 240 accept y from 150 to 290.
            if (event.getY() >= (seekBarRect.top - 50) && event.getY() <= (seekBarRect.bottom + 50)) {
                // The forwarded event is moved to the bar's vertical middle, using integer
                // division, so a height of 41 gives top plus 20.
                float y = seekBarRect.top + ((float) (seekBarRect.height() / 2));
                // x is made relative to the bar's left edge and clamped to its width, e.g. left 30
                // and touch x 10 give -20, which becomes 0.
                float x = event.getX() - (float) seekBarRect.left;
                if (x < 0.0f) {
                    x = 0.0f;
                } else if (x > ((float) seekBarRect.width())) {
                    x = (float) seekBarRect.width();
                }
                // Returning the seek bar's result lets it consume the gesture, while touches
                // outside the band return false and are left to other handlers.
                return slideBar.onTouchEvent(MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState()));
            }
            return false;
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.j8:
                CommonUtil.runSafely(rootView, () -> {
                    if (listener != null)
                        listener.close();
                });
                break;
            case R.id.amp:
                if (listener != null) {
                    listener.onMoreClicked();
                }
                break;
            case R.id.a26:
                setIconSelected(modeOneIcon, true);
                setIconSelected(modeTwoIcon, false);
                // The first icon reports mode 1 and the second reports mode 0.
                if (listener != null)
                    listener.onModeChanged(1);
                break;
            case R.id.a22:
                setIconSelected(modeTwoIcon, true);
                setIconSelected(modeOneIcon, false);
                if (listener != null)
                    listener.onModeChanged(0);
                break;
            default:

                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both user drags and programmatic changes are forwarded, since fromUser is not checked.
        if (listener != null)
            listener.onProgressChanged(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (listener != null)
            listener.onStart();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null)
            listener.onEnd();
    }

    @Override
    public void setData(ScreenNode node) {
        this.node = node;
        // titleText is still null if initViews has not yet run, in which case initViews sets the
        // title from the stored node.
        if (node != null && titleText != null)
            titleText.setText(node.title);
    }

    public final void setIconSelected(ImageView icon, boolean isSelected) {
        icon.setSelected(isSelected);
        // Raising only the selected icon by 3 dp marks it visually, and the other icon is
        // flattened to zero.
        icon.setElevation(isSelected ? DensityUtil.dpToPx(rootView.getContext(), 3.0f) : 0f);
    }
}
