package app.data.content;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

/**
 * tab页item样式设置
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect rect, View child, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(child, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(parent, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(state, StringDecryptor.decrypt(""));
        super.getItemOffsets(rect, child, parent, state);

        int position = parent.getChildAdapterPosition(child);
        if (position == 0) {
            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecryptor.decrypt(""));
            rect.left = (int) app.ui.immersive.DataSource2.dpToPx(context, 16.0F);
        }
    }
}
