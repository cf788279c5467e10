package app.result.tap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.immersive.BaseAdapter;
import photo.watermark.ResultViewIds;

/**
 * Holds the icon, title and root views looked up once per inflated row.
 */
public final class IconTitleRowHolder extends BaseAdapter.ViewHolder {

    public final ImageView icon;
    public final TextView title;
    public final View root;

    public final ImageView getIcon() {
        return this.icon;
    }

    public final TextView getTitle() {
        return this.title;
    }

    public final View getRoot() {
        return this.root;
    }

    /**
     * Any of these fields is null if the row layout lacks the matching id.
     */
    public IconTitleRowHolder(View v) {
        super(v);
        this.icon = (ImageView) v.findViewById(ResultViewIds.iv_icon);
        this.title = (TextView) v.findViewById(ResultViewIds.tv_title);
        this.root = v.findViewById(ResultViewIds.cl_root);
    }
}
