/*
 * Holder for official watermark rows: one icon view whose selected state marks the chosen key and
 * whose drawable is the bean's preview resource; a null bean leaves the view as it last was.
 */
package app.fontpicker.holder;

import android.view.View;
import android.widget.ImageView;

import com.mmxjandroid.txcameracts.R;

import app.shadow.ui.adapter.WatermarkBean;

import app.ui.immersive.BaseAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class OfficialViewHolder extends BaseAdapter.ViewHolder {
    public final ImageView ivIcon;

    public OfficialViewHolder(View itemView) {
        super(itemView);
        this.ivIcon = (ImageView)itemView.findViewById(R.id.zx);
    }

    public final void bind(WatermarkBean data, String selected) {
        if (data != null) {
            this.ivIcon.setSelected(Intrinsics.areEqual(data.getKey(), selected));
            this.ivIcon.setImageResource(data.getIconPreviewResId());
        }
    }
}
