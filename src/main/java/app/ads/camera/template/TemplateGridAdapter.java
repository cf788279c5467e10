package app.ads.camera.template;

import android.view.View;

import app.ui.immersive.BaseAdapter;

/** The template grids' lists. */
public final class TemplateGridAdapter {
    private TemplateGridAdapter() {
    }

    /** A template cell of such a grid, made on its item view. */
    public static class ItemHolder extends BaseAdapter.ViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
        }
    }
}
