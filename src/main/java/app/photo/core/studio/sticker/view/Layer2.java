package app.photo.core.studio.sticker.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.camera.preview.DisplayUtil;

/** A layer of the studio's sticker view: its settings (blend, path, lock) in its element. */
public class Layer2 {
    public DisplayUtil info = new DisplayUtil();

    public DisplayUtil getInfo() {
        return info;
    }

    /** The picture at {@code path}; null when there is none or it can't be read. */
    public static Bitmap loadBitmap(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }
}
