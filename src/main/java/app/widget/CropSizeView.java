/*
 * A control panel for a cutout brush. A tab strip switches between a brush-size slider and an
 * offset slider, and three option images mark which pen is active: none, hand or eraser. The brush
 * view must be supplied through setGraffitiView first, since the slider handlers, reset and the
 * pen setters all return early while it is null. Slider moves go to an optional
 * SeekProgressListener with a flag telling offset from size. Each slider's value on release is
 * saved to preferences and read back by reset, and larger transparent touch views relay drags near
 * a slider into it.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c.x.t.ctl;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;

import app.media.DensityUtil;
import app.main.module.ui.graffiti.CutoutBrushView;
import app.rateus.prefs.RatePrefs;
import app.core.tablayout.listener.TabEntity;
import app.core.tablayout.listener.OnTabSelectListener;
import app.core.tablayout.entity.TabInfo;

public class CropSizeView extends FrameLayout {

    public ImageView sizeOption1;
    public ImageView sizeOption2;
    public ImageView sizeOption3;
    public TextView sizeValueText;
    public SeekBar sizeSeekBar;
    public View sizeTouchView;
    public CutOffsetSeekBar cutOffsetSeekBar;
    public View cutTouchView;
    public View hintView;

    /**
     * Target of paint-size and pen changes; while null, slider changes, reset and the three pen
     * setters do nothing.
     */
    public CutoutBrushView graffitiView;
    /**
     * Optional; every callback to it is skipped while null.
     */
    public SeekProgressListener progressListener;
    /**
     * Gate checked by the three pen setters; while false they leave both the pen and the option
     * highlight unchanged.
     */
    public boolean drawingEnabled = true;
    public ctl tabLayout;

    public CropSizeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 初始化布局
     */
    public final void initView(Context context) {
        //设置布局文件
        inflate(context, R.layout.ow, this);
        this.sizeOption1 = findViewById(R.id.xv);
        this.sizeOption2 = findViewById(R.id.a20);
        this.sizeOption3 = findViewById(R.id.z6);
        // Must be found before initSeekBars, which writes the slider's current value into this
        // label.
        this.sizeValueText = findViewById(R.id.b2b);

        // Also assigns sizeTouchView and cutTouchView, which the tab listener below toggles.
        initSeekBars();

        tabLayout = findViewById(R.id.arg);

        ArrayList<TabEntity> tabEntityArrayList = new ArrayList<>();
        tabEntityArrayList.add(new TabInfo(1, getResources().getString(R.string.ak8), 0, 0));
        tabEntityArrayList.add(new TabInfo(2, getResources().getString(R.string.a_h), 0, 0));
        tabLayout.setTabData(tabEntityArrayList);

        // Tab 0 exposes the size slider's touch proxy and any other tab the offset slider's, so
        // only one proxy is visible and a drag drives a single slider.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    sizeTouchView.setVisibility(VISIBLE);
                    cutTouchView.setVisibility(GONE);
                } else {
                    sizeTouchView.setVisibility(GONE);
                    cutTouchView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Found before setSmartCropSelect, which sets its visibility on every call.
        this.hintView = findViewById(R.id.a80);
        setSmartCropSelect(0);
    }


    /**
     * Highlights one of the option images, 0, 1 or 2, by raising it 6 dp and giving it the
     * selected background, and resets the other two. The hint view is shown only for options 1 and
     * 2; any other value leaves all three unselected and the hint hidden.
     */
    private void setSmartCropSelect(int option) {
        boolean select1 = false;
        boolean select2 = false;
        boolean select3 = false;

        switch (option) {
            case 0:
                select1 = true;
                select2 = false;
                select3 = false;
                break;
            case 1:
                select1 = false;
                select2 = true;
                select3 = false;
                break;
            case 2:
                select1 = false;
                select2 = false;
                select3 = true;
                break;
        }

        // Hidden first so it stays hidden unless option 1 or 2 turns it back on below.
        hintView.setVisibility(View.INVISIBLE);
        if (select1) {
            sizeOption1.setElevation(DensityUtil.dp(getContext(), 6f));
            sizeOption1.setBackgroundResource(R.drawable.pe);
        } else {
            sizeOption1.setElevation(0);
            sizeOption1.setBackgroundResource(R.drawable.pd);
        }

        if (select2) {
            hintView.setVisibility(View.VISIBLE);
            sizeOption2.setElevation(DensityUtil.dp(getContext(), 6f));
            sizeOption2.setBackgroundResource(R.drawable.pe);
        } else {
            sizeOption2.setElevation(0);
            sizeOption2.setBackgroundResource(R.drawable.pd);
        }

        if (select3) {
            hintView.setVisibility(View.VISIBLE);
            sizeOption3.setElevation(DensityUtil.dp(getContext(), 6f));
            sizeOption3.setBackgroundResource(R.drawable.pe);
        } else {
            sizeOption3.setElevation(0);
            sizeOption3.setBackgroundResource(R.drawable.pd);
        }
    }

    public void setGraffitiView(CutoutBrushView graffitiView) {
        this.graffitiView = graffitiView;
    }

    public void setOnSeekBarProgressChangedListener(SeekProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setFromSource(String source) {

    }

    /**
     * isCutOff is false for events from the size slider and true for events from the offset
     * slider.
     */
    public interface SeekProgressListener {
        void onProgress(int progress,boolean isCutOff);

        void onStartTracking(boolean isCutOff);

        void onStopTracking(boolean isCutOff);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initSeekBars() {
        sizeSeekBar = findViewById(R.id.anm);
        sizeTouchView = findViewById(R.id.akl);

        // Shows the slider's starting progress before any change event arrives.
        sizeValueText.setText(String.valueOf(sizeSeekBar.getProgress()));
        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Without a brush view even the label is left stale.
                if (graffitiView == null) {
                    return;
                }

                String text = String.valueOf(progress);
                sizeValueText.setText(text);
                // Paint size is offset by 10: progress 0 gives 10 and progress 15 gives 25.
                graffitiView.setPaintSize(10 + progress);

                if (progressListener != null) {
                    progressListener.onProgress(progress,false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (progressListener != null) {
                    progressListener.onStartTracking(false);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the value on release is stored; reset reads it back under the same key.
                RatePrefs.putIntPref(getContext(),"key_cut_size",sizeSeekBar.getProgress());
                if (progressListener != null) {
                    progressListener.onStopTracking(false);
                }
            }
        });

        // Relays touches on the larger proxy view to the slider. Touches more than 50 px above or
        // below the slider's hit rectangle are declined. For the rest, x is made relative to the
        // slider's left edge and clamped to its width: with left 40 and width 600, a touch at x 20
        // becomes 0 and one at 700 becomes 600.
        sizeTouchView.setOnTouchListener((v, e) -> {
            Rect seekRect = new Rect();
            // 获取seekbar的位置，存在seekRect矩形中
            sizeSeekBar.getHitRect(seekRect);
            // 触摸位置不在seekbar上下50像素范围内则不处理
            if ((e.getY() < (seekRect.top - 50) || e.getY() > (seekRect.bottom + 50))) {
                return false;
            }
            // The relayed y is the middle of the hit rectangle, its top plus half its height,
            // whatever the finger's height.
            float y = seekRect.top + seekRect.height() / 2f;
            float x = e.getX() - seekRect.left;
            if (x < 0) {
                x = 0;
            } else if (x > seekRect.width()) {
                x = seekRect.width();
            }
            // Keeps the original times, action and meta state, so down, move and up reach the
            // slider as one gesture.
            MotionEvent event = MotionEvent.obtain(e.getDownTime(), e.getEventTime(), e.getAction(), x, y, e.getMetaState());
            return sizeSeekBar.onTouchEvent(event);
        });


        cutOffsetSeekBar = findViewById(R.id.ans);
        cutTouchView = findViewById(R.id.akm);

        cutOffsetSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This slider changes nothing on the brush itself; its value only reaches the
                // listener, and not even that without a brush view.
                if (graffitiView == null) {
                    return;
                }

                if (progressListener != null) {
                    // Reported centred on 50: progress 50 sends 0, 30 sends -20 and 80 sends 30.
                    progressListener.onProgress(progress-50,true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (progressListener != null) {
                    progressListener.onStartTracking(true);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                RatePrefs.putIntPref(getContext(),"key_cut_offset",cutOffsetSeekBar.getProgress());
                if (progressListener != null) {
                    progressListener.onStopTracking(true);
                }
            }
        });


        // Same relay as for the size slider, aimed at the offset slider.
        cutTouchView.setOnTouchListener((v, e) -> {
            Rect seekRect = new Rect();
            // 获取seekbar的位置，存在seekRect矩形中
            cutOffsetSeekBar.getHitRect(seekRect);
            // 触摸位置不在seekbar上下50像素范围内则不处理
            if ((e.getY() < (seekRect.top - 50) || e.getY() > (seekRect.bottom + 50))) {
                return false;
            }
            float y = seekRect.top + seekRect.height() / 2f;
            float x = e.getX() - seekRect.left;
            if (x < 0) {
                x = 0;
            } else if (x > seekRect.width()) {
                x = seekRect.width();
            }
            MotionEvent event = MotionEvent.obtain(e.getDownTime(), e.getEventTime(), e.getAction(), x, y, e.getMetaState());
            return cutOffsetSeekBar.onTouchEvent(event);
        });
    }


    /**
     * Returns to highlight 0 and the first tab, puts the sliders at 15 and 50, then replaces those
     * values with the stored ones, which fall back to the same defaults. A change in the size
     * slider's progress runs its listener, so the brush's paint size follows the stored size.
     */
    public void reset() {
        if (graffitiView == null) {
            return;
        }

        setSmartCropSelect(0);
        tabLayout.setCurrentTab(0);

        sizeSeekBar.setProgress(15);
        cutOffsetSeekBar.setProgress(50f, 50);
        // Sets the proxies to match tab 0 here rather than through the tab callback.
        sizeTouchView.setVisibility(VISIBLE);
        cutTouchView.setVisibility(GONE);

        int size = RatePrefs.getIntPref(getContext(),"key_cut_size",15);
        int offset = RatePrefs.getIntPref(getContext(),"key_cut_offset",50);

        sizeSeekBar.setProgress(size);
        cutOffsetSeekBar.setProgress(50f, offset);
    }

    /**
     * 设置橡皮擦模式
     */
    public void setEraserMode() {
        // Both the drawing gate and a brush view are required; otherwise pen and highlight stay as
        // they were.
        if (!drawingEnabled) {
            return;
        }

        if (graffitiView == null) {
            return;
        }
        graffitiView.setPen(CutoutBrushView.PenType.ERASER);
        // Option 2 is the eraser's highlight, which also shows the hint.
        setSmartCropSelect(2);
    }


    public void disableDrawing() {
        drawingEnabled = false;
    }

    public void setHandMode() {
        if (!drawingEnabled) {
            return;
        }

        if (graffitiView == null) {
            return;
        }
        graffitiView.setPen(CutoutBrushView.PenType.HAND);
        // Option 1 is the hand pen's highlight, which also shows the hint.
        setSmartCropSelect(1);
    }

    public void enableDrawing() {
        drawingEnabled = true;
    }

    /** The size and offset sliders as the user left them, the brush not yet chosen. */
    public void showDefault() {
        setVisibility(VISIBLE);
        reset();
    }

    /** Shows the panel again after a stroke or a preview. */
    public void showAll() {
        setVisibility(VISIBLE);
        // Restores full opacity, which showDefault leaves as it is.
        setAlpha(1.0f);
    }

    /** Brush mode: fingers paint the subject. */
    public void hideCursorAll() {
        setHandMode();
    }

    /** Eraser mode: fingers rub the subject out. */
    public void showCursorAll() {
        setEraserMode();
    }

    /** No brush while the cut is previewed. */
    public void refresh() {
        setNoneMode();
    }

    /**
     * Clears the pen and returns the highlight to option 0, the same highlight that reset selects.
     */
    public void setNoneMode() {
        if (!drawingEnabled) {
            return;
        }
        if (graffitiView == null) {
            return;
        }
        graffitiView.setPen(CutoutBrushView.PenType.NONO);
        setSmartCropSelect(0);
    }
}
