/*
 * Holds one path string as a parcelable pick-result handler, and opens the photo-edit screen with
 * the first chosen entry when a selection comes back. The path is the only value written to the
 * parcel, and CREATOR reads it back in the same order.
 */
package app.music;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.music.MusicPhotoEditActivity;

import java.util.List;

import app.gallery.guide.item.model.PickResultOperation;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MusicLaunchItem implements PickResultOperation, Parcelable {

    public static final Creator<MusicLaunchItem> CREATOR = new Creator<MusicLaunchItem>() {
        @Override
        public MusicLaunchItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // This single readString must match the single writeString in writeToParcel, and a
            // null string read here fails the constructor's non-null check.
            return new MusicLaunchItem(parcel.readString());
        }

        @Override
        public MusicLaunchItem[] newArray(int size) {
            return new MusicLaunchItem[size];
        }
    };


    public final String path;

    public MusicLaunchItem(String path) {
        Intrinsics.checkNotNullParameter(path, "fromSource");
        this.path = path;
    }


    @Override
    public void onResult(Context context, List<String> list, int requestCode, boolean async) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "result");
        // getOrNull gives null for an empty list, so an empty result starts nothing, and later
        // entries are ignored; for ["a.jpg", "b.jpg"] editing starts with "a.jpg".
        String first = CollectionsKt.getOrNull(list, 0);
        if (first == null) return;
        MusicPhotoEditActivity.Companion.start(context, first);

    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        Intrinsics.checkNotNullParameter(p, "out");
        p.writeString(path);
    }

}
