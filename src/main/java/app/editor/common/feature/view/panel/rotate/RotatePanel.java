/*
 * Shows a rotation panel in which dragging the ruler sends scaled rotation steps to the presenter.
 * The presenter reports the current angle back through angleListener, which writes it into
 * valueText. The aj3, a51, j8 and amp views forward to onResume, onReset, close and onConfirm. The
 * angle listener is registered only in isEraserMode, which onViewCreated calls, so angle updates
 * arrive only if a presenter is attached by then.
 */
package app.editor.common.feature.view.panel.rotate;

import android.view.View;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import java.util.Locale;

import app.editor.common.feature.view.render.RotatePanelCallback;
import app.filter.data.presenter.FilterPresenter;
import app.ui.base2.BaseScreen;
import app.ui.util.CommonUtil;
import app.ui.data.ScreenNode;
import widget.RotateRuler;

public class RotatePanel extends BaseScreen<RotatePanelCallback> implements View.OnClickListener {

    public TextView valueText;
    public RotateRuler rotateRuler;
    public View closeView;

    public View resumeView;
    public TextView labelText;
    public View confirmView;
    public View beautyGroup;

    @Override
    public void onClick(View view) {
        // The presenter is read into a local once for the direct calls, while the close lambda
        // reads the field when it actually runs.
        final RotatePanelCallback call = presenter;
        switch (view.getId()) {

            case R.id.aj3: {
                if (call != null)
                    call.onResume();
            }
            break;
            case R.id.a51: {
                if (call != null)
                    call.onReset();
            }
            break;
            case R.id.j8: {
                CommonUtil.bindClose(rootView, () -> {
                    if (presenter != null) {
                        presenter.close();
                    }
                });
            }

            break;
            case R.id.amp: {
                if (call != null)
                    call.onConfirm();
            }

            break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.uz;
    }

    @Override
    public void onInit() {
        CommonUtil.init(rootView);
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onViewCreated() {
        closeView = rootView.findViewById(R.id.j8);
        confirmView = rootView.findViewById(R.id.amp);
        beautyGroup = rootView.findViewById(R.id.a51);
        resumeView = rootView.findViewById(R.id.aj3);
        valueText = rootView.findViewById(R.id.asf);
        // The leading space matches the format used for non-negative angles, so the width stays
        // the same once a minus sign appears.
        valueText.setText(" 0.0°");
        rotateRuler = rootView.findViewById(R.id.al6);
        labelText = rootView.findViewById(R.id.b0c);

        confirmView.setOnClickListener(this);

        closeView.setOnClickListener(this);
        beautyGroup.setOnClickListener(this);
        resumeView.setOnClickListener(this);
        // A drag pauses the presenter at its start, streams small rotation steps while it moves,
        // and ends with onRotateEnd.
        rotateRuler.setScrollingListener(new RotateRuler.ScrollingListener() {
            @Override
            public void onScrollStart() {
                if (presenter != null)
                    presenter.onPause();
            }

            // Each step is delta divided by 42, so a delta of 84 passes 2.0 to onRotate;
            // totalDistance is not passed on.
            @Override
            public void onScroll(float delta, float totalDistance) {
                // scale the ruler's scroll distance down to a rotation step
                if (presenter != null)
                    presenter.onRotate(delta / 42.0f);
            }

            @Override
            public void onScrollEnd() {
                if (presenter != null)
                    presenter.onRotateEnd();
            }
        });
        // Runs after all the views are found, so labelText is already set when the label is
        // applied.
        isEraserMode();
    }

    /**
     * Can run safely before or after bindNode, because each part checks for null.
     */
    public final void isEraserMode() {
        if (this.node != null && labelText != null)
            labelText.setText(this.node.label);
        if (this.presenter != null)
            this.presenter.setAngleListener(angleListener);
    }

    /**
     * Created with the object, before onViewCreated runs, so valueText may still be null when an
     * angle arrives; that is why it is checked.
     */
    public FilterPresenter.AngleListener angleListener = new FilterPresenter.AngleListener() {

        @Override
        public void onAngleStart() {

        }

        @Override
        public void onAngleChanged(float angle) {
            // show tiny negative values as zero instead of "-0.0"
            if (angle > -0.1f && angle <= 0) {
                // For example, -0.04 becomes 0 and shows " 0.0°", while -0.1 itself is kept and
                // shows "-0.1°".
                angle = 0;
            }
            if (valueText != null) {
                // 12.5 shows " 12.5°" and -12.5 shows "-12.5°"; the decimal separator follows the
                // default locale.
                if (angle >= 0) {
                    valueText.setText(String.format(Locale.getDefault(), " %.1f°", angle));
                } else {
                    valueText.setText(String.format(Locale.getDefault(), "%.1f°", angle));
                }
            }
        }


        @Override
        public void onAngleEnd(float angle) {

        }
    };

    @Override
    public void bindNode(ScreenNode node) {
        this.node = node;
        if (this.node != null && labelText != null) {
            labelText.setText(node.label);
        }

    }

    @Override
    public int getPeekHeight(View rootView) {
        // Integer percentage of the root height, for example 1000 px gives 280.
        return rootView.getHeight() * 28 / 100;
    }
}
