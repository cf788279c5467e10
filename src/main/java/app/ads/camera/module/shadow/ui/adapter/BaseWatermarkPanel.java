package app.ads.camera.module.shadow.ui.adapter;

import android.view.View;

import app.ui.base2.BaseScreen;
import app.ui.data.ScreenNode;

/**
 * The base of the watermark panels: a screen with a check toggle and a watermark list, shown as a
 * popup over part of its parent, bound to the node it stands for.
 */
public abstract class BaseWatermarkPanel extends BaseScreen<Object> implements View.OnClickListener {

    public abstract void setChecked(boolean checked);

    public abstract boolean isChecked();

    /** The list shows the presenter's selection again. */
    public abstract void refreshWatermark();

    /** The panel is shown and ready. */
    public abstract void onReady();

    /** The node the panel stands for (its title). */
    public void bind(ScreenNode node) {
        this.data = node;
        setNode(node);
    }

    /** Lets go of what the panel holds. */
    public void release() {
    }

    /** How far from the parent's top the popup sits; 0 unless a panel says. */
    public int getPopupOffset(View parentView) {
        return 0;
    }
}
