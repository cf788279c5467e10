/*
 * A free-form crop screen: bindViews wires the back and close buttons and the CropView, puts the
 * view in CROP_TYPE_FREE and reports that type to the host callback. Later crop type changes
 * raised by the CropView go to the same callback. The title comes from the screen node's label,
 * both at bind time and whenever the node changes.
 */
package app.ui.edit.page;

import android.view.View;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import app.widget.CropView;

import app.image.util.DisplayUtil;
import app.ui.adkit.format.interstitial.listener.CropPanelHost;
import app.ui.util.CommonUtil;
import app.ui.base2.BaseScreen;
import app.ads.camera.module.preview.cropping.CropType;
import app.ui.data.ScreenNode;

public class FreeCropPanel extends BaseScreen<CropPanelHost> implements View.OnClickListener, CropView.Listener {

    public TextView titleView;

    @Override
    public void onCreated() {
    }


    @Override
    public int getLayoutRes() {
        return R.layout.ul;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.amp:
                if (null != callback) {
                    callback.onBack();
                }
                break;
            case R.id.j8:
                // Close waits until the root's running animation has finished, and the callback is
                // checked again when the deferred action finally runs.
                CommonUtil.runAfterAnimation(root, () -> {
                    if (null != callback) {
                        callback.close();
                    }
                });
                break;
        }
    }


    @Override
    public void onDetachView() {
        CommonUtil.detach(root);
    }


    @Override
    public void bindViews() {
        View closeButton = root.findViewById(R.id.j8);
        View backButton = root.findViewById(R.id.amp);
        titleView = root.findViewById(R.id.b0c);
        CropView cropView = root.findViewById(R.id.l2);
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        cropView.setListener(this);
        // The view is forced into free mode and the host is told at once, so both start in the
        // same mode before the user changes anything.
        cropView.setCropType(CropType.CROP_TYPE_FREE);
        if (null != screenNode) {
            titleView.setText(screenNode.label);
        }
        if(null!=callback){
            callback.onCropTypeSelected(CropType.CROP_TYPE_FREE);
        }
    }


    @Override
    public void onNodeChanged(ScreenNode node) {
        screenNode = node;
        // titleView is null until bindViews has run; the node is still stored so bindViews can
        // show its label later.
        if (null != screenNode && null != titleView) {
            titleView.setText(screenNode.label);
        }
    }


    @Override
    public int getItemHeight(View view) {
        // The fixed 136dp height is converted to pixels for the view's screen density.
        return DisplayUtil.dpToPx(view.getContext(), 136f);
    }


    @Override
    public void onCropTypeChanged(CropType type) {
        if (null != callback) {
            callback.onCropTypeSelected(type);
        }
    }
}
