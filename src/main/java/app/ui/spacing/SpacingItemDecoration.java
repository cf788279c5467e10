package app.ui.spacing;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int left;
    public final int lastIndex;
    public final int right;

    public SpacingItemDecoration(int i, int i2, int i3) {
        this.left = i;
        this.right = i2;
        this.lastIndex = i3;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        RecyclerView.LayoutParams layoutParams;
        Intrinsics.checkNotNullParameter(rect, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(view, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(recyclerView, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(state, StringDecryptor.decrypt(""));
        RecyclerView.LayoutParams layoutParams2 = null;
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        if (childAdapterPosition == 0) {
            ViewGroup.LayoutParams layoutParams3 = view.getLayoutParams();
            if (layoutParams3 instanceof RecyclerView.LayoutParams) {
                layoutParams2 = (RecyclerView.LayoutParams) layoutParams3;
            }
            if (layoutParams2 != null) {
                layoutParams2.leftMargin = this.left;
                layoutParams2.rightMargin = 0;
            }
        } else if (childAdapterPosition == this.lastIndex) {
            ViewGroup.LayoutParams layoutParams4 = view.getLayoutParams();
            if (layoutParams4 instanceof RecyclerView.LayoutParams) {
                layoutParams2 = (RecyclerView.LayoutParams) layoutParams4;
            }
            if (layoutParams2 != null) {
                layoutParams2.rightMargin = this.right;
                layoutParams2.leftMargin = 0;
            }
        } else {
            ViewGroup.LayoutParams layoutParams5 = view.getLayoutParams();
            if (layoutParams5 instanceof RecyclerView.LayoutParams) {
                layoutParams = (RecyclerView.LayoutParams) layoutParams5;
            } else {
                layoutParams = null;
            }
            if (layoutParams != null) {
                layoutParams.rightMargin = 0;
                layoutParams.leftMargin = 0;
            }
        }
        super.getItemOffsets(rect, view, recyclerView, state);
    }
}
