package app.ui.common.media.preview;

import android.view.View;

import app.ui.immersive.BaseAdapter;

/**
 * Ad view holder whose bind leaves the view unchanged for every position.
 */
public class EmptyAdViewHolder extends BaseAdapter.ViewHolder {
    public EmptyAdViewHolder(View v) {
        super(v);
    }

    public void bind(int pos){

    }
}
