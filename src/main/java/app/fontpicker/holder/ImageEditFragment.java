/*
 * Watermark picker panel. It finds its views in initViews, shows the title from the bound
 * ScreenNode, and hands selection, confirm and close to the WatermarkPanelPresenter. The list's
 * selected key is the title of the presenter's current selection; initWatermark sets it,
 * refreshWatermark sets it again, and a click on a list item goes to selectWatermark. The checked
 * flag drives only the check icon and isChecked. initViews must run before setChecked, since
 * setChecked uses the check view.
 */
package app.fontpicker.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import app.widget.WatermarkListLayout;

import app.ads.camera.module.shadow.ui.adapter.BaseWatermarkPanel;
import app.ui.data.ScreenNode;
import app.ads.camera.module.shadow.presenter.WatermarkPanelPresenter;

public class ImageEditFragment extends BaseWatermarkPanel {
    public TextView tvTitle;
    public WatermarkListLayout watermarkList;
    public ImageView ivCheck;
    public boolean checked = false;

    private void initWatermark() {
        String selectedKey;
        // With no presenter or no current selection, the list gets a null key.
        if (this.presenter != null && ((WatermarkPanelPresenter)this.presenter).getSelected() != null) {
            selectedKey = ((WatermarkPanelPresenter)this.presenter).getSelected().getInfo().title;
        } else {
            selectedKey = null;
        }

        this.watermarkList.setSelectedKey(selectedKey);
        // The handler checks the presenter again on each click, not once at setup.
        this.watermarkList.setOnWatermarkClick(bean -> {
            if (this.presenter != null) {
                ((WatermarkPanelPresenter)this.presenter).selectWatermark(bean);
            }
            return null;
        });
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            this.ivCheck.setImageResource(R.drawable.ala);
        } else {
            this.ivCheck.setImageResource(R.drawable.a79);
        }

    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void initViews() {
        View closeButton = this.rootView.findViewById(R.id.j8);
        this.ivCheck = (ImageView)this.rootView.findViewById(R.id.amp);
        this.ivCheck.setImageResource(R.drawable.a79);
        this.ivCheck.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        this.tvTitle = (TextView)this.rootView.findViewById(R.id.b0c);
        ScreenNode data = this.data;
        if (data != null) {
            this.tvTitle.setText(data.title);
        }

        this.watermarkList = (WatermarkListLayout)this.rootView.findViewById(R.id.b7g);
        // onShow runs before initWatermark reads the selection, so a selection the presenter sets
        // in onShow is already in place when the list gets its key.
        if (this.presenter != null) {
            ((WatermarkPanelPresenter)this.presenter).onShow();
        }

        // The flag is reset directly, without setChecked; the icon was already set to the
        // unchecked drawable above.
        this.checked = false;
        this.initWatermark();
    }

    @Override
    public int getLayoutId() {
        return R.layout.uk;
    }

    @Override
    public void onClick(View view) {
        // Only the check view and the close view register this listener; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.amp:
                if (this.presenter != null) {
                    ((WatermarkPanelPresenter)this.presenter).onConfirm();
                }
                break;
            case R.id.j8:
                if (this.presenter != null) {
                    ((WatermarkPanelPresenter)this.presenter).close();
                }
                break;
        }

    }

    @Override
    public void bind(ScreenNode node) {
        super.bind(node);
        // tvTitle is null until initViews runs, so a bind before that only stores the node, and
        // initViews later reads the title from data.
        if (this.data != null && this.tvTitle != null) {
            this.tvTitle.setText(this.data.title);
        }

    }

    @Override
    public void release() {
        if (this.watermarkList != null) {
            this.watermarkList.clear();
        }

    }

    // 30% of the parent's height
    @Override
    public int getPopupOffset(View parentView) {
        // Integer math with the multiply first: a 1000 px parent gives 300, and a 1999 px parent
        // gives 59970 / 100 = 599.
        return parentView.getHeight() * 30 / 100;
    }

    @Override
    public void refreshWatermark() {
        // Does nothing until initViews has found the list.
        if (this.watermarkList != null) {
            String selectedKey;
            if (this.presenter != null && ((WatermarkPanelPresenter)this.presenter).getSelected() != null) {
                selectedKey = ((WatermarkPanelPresenter)this.presenter).getSelected().getInfo().title;
            } else {
                selectedKey = null;
            }

            this.watermarkList.setSelectedKey(selectedKey);
        }

    }

    @Override
    public void onReady() {
    }
}
