/*
 * Shows a curve-editing screen whose BatchRenderer presenter receives the curve points as the user
 * moves them. In onViewCreated the views are found, the buttons are wired, the presenter is loaded
 * and then the curve editor is bound, and the title comes from the screen node through either
 * onViewCreated or bindNode.
 */
package app.edit.portrait;

import android.view.View;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import app.widget.CurveEditorView;

import app.media.DensityUtil;
import app.render.bitmap.BatchRenderer;
import app.ui.base2.BaseScreen;
import app.ui.data.ScreenNode;

public class PortraitFragment extends BaseScreen<BatchRenderer> implements View.OnClickListener {
    public View cancelButton;
    public View applyButton;
    public TextView titleView;
    public CurveEditorView adjustPanel;

    @Override
    public void onCreated() {

    }

    @Override
    public void onClick(View v) {
        // Cancel waits for the root view's animation to finish before closing, while apply calls
        // the presenter at once.
        switch (v.getId()) {
            case R.id.j8:
                app.ui.util.CommonUtil.runAfterAnimation(rootView, () -> {
                    if (presenter != null) {
                        presenter.close();
                    }
                });
                break;
            case R.id.amp:
                if (presenter != null) {
                    presenter.apply();
                }
                break;
        }
    }

    /**
     * Needs adjustPanel to have been found, which is why onViewCreated calls this after
     * findViewById.
     */
    public final void bindCurveEditor() {
        adjustPanel.setITouchPointChangeListener(touchListener);
        adjustPanel.reset();
    }

    /**
     * Forwards each id and its point array to the presenter, and drops them while no presenter is
     * attached.
     */
    public CurvePointsListener touchListener = (id, points) -> {
        if (presenter != null) {
            presenter.drawBatch(id, points);
        }
    };

    @Override
    public void onViewCreated() {
        cancelButton = rootView.findViewById(R.id.j8);
        applyButton = rootView.findViewById(R.id.amp);
        titleView = rootView.findViewById(R.id.b0c);
        adjustPanel = rootView.findViewById(R.id.qf);

        applyButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        if (presenter != null) {
            presenter.load();
        }

        bindCurveEditor();
        // The title is set both here and in bindNode, so it appears whichever of the two runs
        // after the other has set up its part.
        if (screenNode != null && titleView != null) {
            this.titleView.setText(screenNode.titleRes);
        }
    }

    @Override
    public int getItemWidth(View aView) {
        // Fixed at 252dp, which is 756px at a density of 3.
        return DensityUtil.dpToPx(aView.getContext(), 252f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.r3;
    }


    @Override
    public void bindNode(ScreenNode node) {
        screenNode = node;
        if (screenNode != null && titleView != null) {
            this.titleView.setText(screenNode.titleRes);
        }
    }
}
