package app.base.scan.module.photo;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the face value result's two pictures (with the share mark, and without it) as files in the
 * cache directory, and gives their paths in that order.
 */
public final class TopSpaceHeight {
    public static final TopSpaceHeight INSTANCE = new TopSpaceHeight();

    private TopSpaceHeight() {
    }

    public List<String> apply(Context context, Bitmap result, Bitmap clean) throws IOException {
        List<String> paths = new ArrayList<>();
        long now = System.currentTimeMillis();
        paths.add(save(new File(context.getCacheDir(), "face_value_" + now + ".jpg"), result));
        paths.add(save(new File(context.getCacheDir(), "face_value_" + now + "_clean.jpg"), clean));
        return paths;
    }

    private static String save(File file, Bitmap bitmap) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }
}
