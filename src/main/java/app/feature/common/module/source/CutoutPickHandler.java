package app.feature.common.module.source;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

import com.mmxjandroid.txcameracts.R;

/**
 * Checks a photo picked for a cutout before it goes on: it must be a readable image whose shorter
 * side has at least {@link #MIN_SIDE} pixels, or the user is told it can't be opened.
 */
public final class CutoutPickHandler implements Parcelable {
    public static final int MIN_SIDE = 32;

    public CutoutPickHandler() {
    }

    public boolean accept(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        boolean ok = Math.min(options.outWidth, options.outHeight) >= MIN_SIDE;
        if (!ok) {
            Toast.makeText(context, R.string.editor_open_failed, Toast.LENGTH_SHORT).show();
        }
        return ok;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    public static final Creator<CutoutPickHandler> CREATOR = new Creator<CutoutPickHandler>() {
        @Override
        public CutoutPickHandler createFromParcel(Parcel in) {
            return new CutoutPickHandler();
        }

        @Override
        public CutoutPickHandler[] newArray(int size) {
            return new CutoutPickHandler[size];
        }
    };
}
