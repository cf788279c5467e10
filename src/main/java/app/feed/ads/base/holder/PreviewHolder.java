package app.feed.ads.base.holder;

import android.view.View;

import androidx.annotation.NonNull;

import app.base.camera.feed.FeedListAdapter;

/**
 * A feed row that previews one entry, an ad among them.
 */
public abstract class PreviewHolder extends FeedListAdapter.ViewHolder {

    public PreviewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
