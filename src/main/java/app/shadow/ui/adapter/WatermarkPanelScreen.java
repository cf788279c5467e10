package app.shadow.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mmxjandroid.txcameracts.R;

import app.widget.WatermarkListLayout2;

import app.ad.core.RewardGroupTrigger;
import app.image.drawable.ImageEditorCallback;
import app.util.DpUtils;
import app.ui.core.feature.edit.control.WatermarkEditPresenter;
import app.ui.data.ScreenNode;
import app.ui.base2.BaseScreen;

/**
 * Bottom panel screen hosting the watermark list, a tip icon and a close mask; presenter calls are
 * always null-checked.
 */
public class WatermarkPanelScreen extends BaseScreen<WatermarkEditPresenter> implements View.OnClickListener {
    public ImageView icon;
    public TextView label;
    public boolean shouldAnimate = false;
    public boolean selected = false;
    public WatermarkListLayout2 watermarkList;
    public ImageEditorCallback beautyGroup;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.amp) {
            if (presenter != null) {
                presenter.onTipClick();
            }
        } else if (id == R.id.j8) {
            if (presenter != null) {
                presenter.close();
            }
        }
    }

    /**
     * The one-time tip runs only on the first selection after initView, since shouldAnimate is
     * cleared before the callbacks are posted.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            icon.setImageResource(R.drawable.ala);
            if (shouldAnimate) {
                shouldAnimate = false;
                // Tip is shown after 1 s and dismissed at 4 s, so it stays up about 3 s unless it
                // auto-dismisses sooner.
                icon.postDelayed(() -> showTip(icon), 1000);
                icon.postDelayed(() -> {
                    // Null check covers the tip having been skipped because the icon was not
                    // visible, or already dismissed.
                    if (beautyGroup != null) {
                        beautyGroup.dismiss();
                        beautyGroup = null;
                    }
                }, 4000);
            }
        } else {
            icon.setImageResource(R.drawable.a79);
        }
    }

    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public void onCreated() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.vj;
    }

    public final void bindWatermark() {
        String watermarkText = null;
        // Both presenter and its watermark may be absent; the list then gets null text.
        if (presenter != null && presenter.getWatermark() != null) {
            watermarkText = presenter.getWatermark().getData().title;
        }
        watermarkList.setWatermarkText(watermarkText);
        watermarkList.setOnWatermarkClick(bean -> {
            if (presenter != null) {
                presenter.onWatermarkSelected(bean);
            }
            // Listener returns a value the caller expects; null is returned as there is nothing to
            // report.
            return null;
        });
    }

    @Override
    public void initView() {
        View mask = rootView.findViewById(R.id.j8);
        icon = rootView.findViewById(R.id.amp);
        icon.setImageResource(R.drawable.a79);
        icon.setOnClickListener(this);
        mask.setOnClickListener(this);
        label = rootView.findViewById(R.id.b0c);
        // data may arrive before or after the views exist; setData() covers the later case, this
        // covers the earlier one.
        if (data != null) {
            label.setText(data.title);
        }
        watermarkList = rootView.findViewById(R.id.b7g);
        if (presenter != null) {
            presenter.onShow();
        }
        // Arms the delayed tip for the next time the panel is selected and resets selection after
        // view creation.
        shouldAnimate = true;
        selected = false;
        bindWatermark();
    }

    public final void showTip(View anchor) {
        // Skips the tip and the RewardGroupTrigger call when the anchor is hidden or gone.
        if (anchor.getVisibility() != View.VISIBLE) {
            return;
        }
        RewardGroupTrigger.trigger();

        ImageEditorCallback.Builder builder = new ImageEditorCallback.Builder(anchor.getContext());
        builder.setTarget(anchor);
        builder.setArrowHeight(48);
        builder.setBackgroundColor(
            ContextCompat.getColor(anchor.getContext(), R.color.c1)
        );
        builder.setLayoutRes(R.layout.u3);
        builder.setText(R.string.aa7);
        builder.setPaddingStart(DpUtils.dp(13));
        builder.setPaddingTop(DpUtils.dp(6));
        builder.setShowClose(true);
        builder.setAlpha(1f);
        builder.setMaxWidth(R.dimen.dy);
        builder.setOutsideTouch(true);
        builder.setAutoDismiss(true);
        builder.setShadow(true);
        beautyGroup = builder.build();
        beautyGroup.show();
    }

    @Override
    public void setData(ScreenNode data) {
        super.setData(data);
        // label is null until initView runs, so text is set only once the view exists.
        if (this.data != null && label != null) {
            label.setText(this.data.title);
        }
    }

    @Override
    public int getPeekHeight(View view) {
        // Peek is 30% of the view height, e.g. 1200 px gives 360 px; integer division drops
        // fractions.
        return view.getHeight() * 30 / 100;
    }

    public void refreshText() {
        if (watermarkList != null) {
            String text = null;
            if (presenter != null && presenter.getWatermark() != null) {
                text = presenter.getWatermark().getData().title;
            }

            watermarkList.setWatermarkText(text);
        }
    }

    public void onDestroy() {

    }
}
