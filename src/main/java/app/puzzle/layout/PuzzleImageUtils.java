/*
 * Static helpers for puzzle images: a file-existence check, a lookup of a content Uri's file path
 * through the content resolver, and a capture of a PuzzleView's current drawing into a new bitmap.
 */
package app.puzzle.layout;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import lib.puzzle.PuzzleView;

import java.io.File;

public class PuzzleImageUtils {

    public static boolean isFileExists(String photoPath) {
        if (TextUtils.isEmpty(photoPath)) {
            return false;
        }
        return new File(photoPath).exists();
    }

    public static String getRealPathFromUri(Context context, Uri contentUri) {
        String res = null;
        Cursor cursor = null;
        try {
            // Returns null when the query yields no cursor or no rows, or when any exception is
            // thrown. The finally block closes the cursor in every case.
            cursor = context.getContentResolver().query(contentUri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                res = cursor.getString(column_index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return res;
    }

    public static Bitmap captureView(PuzzleView puzzleView) {
        puzzleView.prepareDraw();
        // invalidate must run on the main thread, so other threads use postInvalidate instead. In
        // both cases the draw below runs now and does not wait for that redraw.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            puzzleView.invalidate();
        } else {
            puzzleView.postInvalidate();
        }
        // 设置输出的bitmap
        Bitmap bitmap = Bitmap.createBitmap(puzzleView.getWidth(), puzzleView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        puzzleView.draw(canvas);
        return bitmap;
    }
}
