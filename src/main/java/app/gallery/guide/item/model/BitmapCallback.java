/*
 * Parcelable callback that receives a Context, a list of strings and a list of bitmaps.
 */
package app.gallery.guide.item.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public interface BitmapCallback extends Parcelable {
    void onLoaded(Context context, ArrayList<String> arrayList, List<Bitmap> list);
}
