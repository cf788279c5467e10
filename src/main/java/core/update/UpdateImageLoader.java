package core.update;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/** Loads the update flow's pictures (a release's banner) from their urls. */
public abstract class UpdateImageLoader {

    /** Told when a picture is loaded or can't be. */
    public interface LoadCallback {
        void onSuccess(Bitmap bitmap);

        void onFail(String msg);
    }

    public abstract void clear(Context context);

    public abstract void load(Context context, String url);

    public abstract void load(Context context, String url, LoadCallback callback);

    public abstract void load(Context context, String url, int width, int height);

    public abstract void load(Context context, String url, LoadCallback callback, int width, int height);

    public abstract void loadTo(Context context, String url, ImageView target);

    public abstract void loadTo(Context context, String url, ImageView target, int width, int height);
}
