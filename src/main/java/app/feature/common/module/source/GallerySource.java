package app.feature.common.module.source;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.bramerel.edit.free.edit.SnapEditActivity;

import java.util.List;

import app.gallery.guide.item.model.PickResultOperation;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/** Where a photo picked from the gallery entry goes: the photo editor, on the first picked photo. */
public final class GallerySource implements PickResultOperation, Parcelable {
    public final String fromPage;
    public final String toPage;

    public GallerySource(String fromPage, String toPage) {
        Intrinsics.checkNotNullParameter(fromPage, "fromPage");
        Intrinsics.checkNotNullParameter(toPage, "toPage");
        this.fromPage = fromPage;
        this.toPage = toPage;
    }

    @Override
    public void onResult(Context context, List<String> list, int toWhere, boolean z) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        String path = CollectionsKt.getOrNull(list, 0);
        if (path == null) {
            return;
        }
        SnapEditActivity.startWithFilter(context, path, fromPage, 0, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(fromPage);
        out.writeString(toPage);
    }

    public static final Creator<GallerySource> CREATOR = new Creator<GallerySource>() {
        @Override
        public GallerySource createFromParcel(Parcel in) {
            return new GallerySource(in.readString(), in.readString());
        }

        @Override
        public GallerySource[] newArray(int size) {
            return new GallerySource[size];
        }
    };
}
