package app.data.content;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.camera.module.StringDecryptor;

import SyncState.core.Objects2.Preconditions2;

/**
 * tab页item样式设置
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect rect, View child, RecyclerView parent, RecyclerView.State state) {
        Preconditions2.checkNotNullParameter(rect, StringDecryptor.decrypt(""));
        Preconditions2.checkNotNullParameter(child, StringDecryptor.decrypt(""));
        Preconditions2.checkNotNullParameter(parent, StringDecryptor.decrypt(""));
        Preconditions2.checkNotNullParameter(state, StringDecryptor.decrypt(""));
        super.getItemOffsets(rect, child, parent, state);

        int position = parent.getChildAdapterPosition(child);
        if (position == 0) {
            Context context = parent.getContext();
            Preconditions2.checkNotNull(context, StringDecryptor.decrypt(""));
            rect.left = (int) app.ui.immersive.StringDecoder.dpToPx(context, 16.0F);
        }
    }
}
