/*
 * Holds the views of one picker item, looked up once in the constructor. bind fills in an entry's
 * title and icon resource and shows the selection marker only for the selected entry.
 */
package app.material.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.aging.filter.TimeEntry;
import photo.watermark.ResultViewIds;

import app.ui.immersive.BaseAdapter;

public final class PickerEntryViewHolder extends BaseAdapter.ViewHolder {
    public final ImageView ivPic;
    public final View ivSelect;
    public final View llUnlock;
    public final TextView tvName;

    public PickerEntryViewHolder(View view) {
        super(view);
        this.ivPic = (ImageView) view.findViewById(ResultViewIds.iv_pic);
        this.ivSelect = view.findViewById(ResultViewIds.iv_select);
        this.tvName = (TextView) view.findViewById(ResultViewIds.tv_name);
        this.llUnlock = view.findViewById(ResultViewIds.ll_unlock);
    }

    public final void bind(TimeEntry bean, boolean z) {
        // When z is true the marker becomes VISIBLE (0); otherwise it becomes GONE (8), so it
        // takes no space.
        this.ivSelect.setVisibility(z ? 0 : 8);
        String title = bean.getTitle();
        this.tvName.setText(title);
        ImageView imageView = this.ivPic;
        imageView.setImageResource(bean.getIconRes());
    }
}
