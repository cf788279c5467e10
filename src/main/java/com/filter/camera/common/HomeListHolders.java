package com.filter.camera.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The home lists' holders. */
public final class HomeListHolders {
    private HomeListHolders() {
    }

    /** A home list cell's holder. */
    public static class BaseAdvertHolder extends RecyclerView.ViewHolder {
        public BaseAdvertHolder(View itemView) {
            super(itemView);
        }
    }
}
