package app.banner.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of one item of the home banner carousel; its kinds look up their own views. */
public class BannerItemViewHolder extends RecyclerView.ViewHolder {
    public BannerItemViewHolder(View itemView) {
        super(itemView);
    }
}
