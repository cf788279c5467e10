package sync;

import android.content.Context;

import app.cache.base.BaseCache;

/** One of the caches the synchronizer (CacheSyncHandler) keeps in step: the cloud data set "animated_image". */
public class AnimatedImageLoader extends BaseCache {
    public AnimatedImageLoader(Context context) {
        super(context, "animated_image");
    }
}
