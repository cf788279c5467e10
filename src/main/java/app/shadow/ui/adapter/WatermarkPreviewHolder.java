package app.shadow.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.mmxjandroid.txcameracts.R;

import java.util.Objects;

import app.ui.immersive.BaseAdapter;

/**
 * View holder that shows only the item's preview image.
 */
public final class WatermarkPreviewHolder extends BaseAdapter.ViewHolder {

    public final ImageView ivImage;

    public WatermarkPreviewHolder(View itemView) {
        super(itemView);
        this.ivImage = (ImageView) itemView.findViewById(R.id.zx);
    }

    public final void bind(WatermarkBean watermarkBean, String selectId) {
        if (watermarkBean != null) {
            // Selection is marked on the image itself, since it is the only view this holder
            // binds.
            this.ivImage.setSelected(Objects.equals(watermarkBean.getId(), selectId));
            this.ivImage.setImageResource(watermarkBean.getIconPreviewResId());
        }
    }
}
