package app.config.loader.model.holder.viewholder.viewholder.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mmxjandroid.txcameracts.R;

import app.core.common.data.model.util.HomeCardTopLink;
import app.ui.immersive.BaseAdapter;

/** A top link's cell (layout u1): its icon and title. */
public final class TopLinkViewHolder extends BaseAdapter.ViewHolder {
    public final ImageView ivIcon;
    public final TextView tvLabel;

    public TopLinkViewHolder(View itemView) {
        super(itemView);
        ivIcon = itemView.findViewById(R.id.acf);
        tvLabel = itemView.findViewById(R.id.acg);
    }

    public void bind(HomeCardTopLink item) {
        tvLabel.setText(item.getName());
        Glide.with(ivIcon).load(item.getIconUrl()).into(ivIcon);
    }
}
