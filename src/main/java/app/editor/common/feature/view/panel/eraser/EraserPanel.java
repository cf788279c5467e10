/*
 * Builds a panel with close, save and confirm controls and a title label, and forwards taps on
 * those views to the presenter. The label is set from the bound node both in onViewCreated and in
 * bindNode, so it shows whichever of the two runs first.
 */
package app.editor.common.feature.view.panel.eraser;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.CameraApp;

import app.cache.storage.TintUtils;
import app.image.util.DisplayUtil;
import app.render.bitmap.ReadyCallback;
import app.ui.base2.BaseScreen;
import app.ui.util.CommonUtil;
import app.ui.data.ScreenNode;

public class EraserPanel extends BaseScreen<ReadyCallback> implements View.OnClickListener {

    public TextView labelText;

    @Override
    public int getLayoutId() {
        return R.layout.vh;
    }

    @Override
    public void onInit() {
        CommonUtil.init(rootView);
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.j8:
                // The presenter can be null when the close action runs, so the callback checks it
                // again.
                CommonUtil.bindClose(rootView, () -> {
                    if (presenter != null) presenter.close();
                });
                break;
            case R.id.bw:
                if (presenter != null) {
                    presenter.onSave();
                }
                break;
            case R.id.amp:
                if (presenter != null) {
                    presenter.onConfirm();
                }

                break;

        }
    }

    @Override
    public void onViewCreated() {
        View closeView = rootView.findViewById(R.id.j8);
        View confirmView = rootView.findViewById(R.id.amp);
        labelText = rootView.findViewById(R.id.b0c);
        TextView saveView = rootView.findViewById(R.id.bw);

        // The icon is tinted with the io colour and placed to the left of the save text.
        Drawable drawable = TintUtils.getTintedDrawable(CameraApp.getGlobalContext(), R.drawable.a70, rootView.getContext().getResources().getColor(R.color.io));
        int size = DisplayUtil.dpToPx(CameraApp.getGlobalContext(), 18.0f);
        // setCompoundDrawables uses the drawable's current bounds, so without this 18dp square the
        // icon would not show.
        drawable.setBounds(0, 0, size, size);
        saveView.setCompoundDrawables(drawable, null, null, null);
        saveView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        // bindNode may run before the views exist, and then it skips the label because labelText
        // is null, so the label is set again here.
        if (node != null) {
            labelText.setText(node.label);
        }
    }

    @Override
    public void bindNode(ScreenNode node) {
        this.node = node;
        if (this.node != null && labelText != null) {
            labelText.setText(node.label);
        }
    }

    @Override
    public int getPeekHeight(View rootView) {
        // Integer percentage of the root height, for example 1000 px gives 200 and 1234 gives 246.
        return rootView.getHeight() * 20 / 100;
    }
}
