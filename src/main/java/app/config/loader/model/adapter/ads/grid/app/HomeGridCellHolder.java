package app.config.loader.model.adapter.ads.grid.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import app.ui.immersive.BaseAdapter;

/** A cell of the home grid: its badge icon, title and cover. */
public final class HomeGridCellHolder extends BaseAdapter.ViewHolder {
    public final ImageView icon;
    public final TextView titleView;
    public final ImageView coverView;

    public HomeGridCellHolder(View itemView) {
        super(itemView);
        this.icon = itemView.findViewById(R.id.acf);
        this.titleView = itemView.findViewById(R.id.acg);
        this.coverView = itemView.findViewById(R.id.ach);
    }

    public final ImageView getIcon() {
        return this.icon;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }

    public final ImageView getCoverView() {
        return this.coverView;
    }
}
