package app.ui.common.media.preview;

import android.view.View;

import app.ui.immersive.BaseAdapter;

/**
 * Ad view holder whose bind leaves the view unchanged for every position.
 */
public class Layer2 extends BaseAdapter.ViewHolder {
    public Layer2(View v) {
        super(v);
    }

    public void bind(int pos){

    }
}
