package app.feature.common.module.source;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.gallery.guide.item.model.PickResultOperation;
import app.widget.CutoutEditActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/** Where a photo picked from the cutout entry goes: the cutout editor, opened on the first picked photo. */
public final class CutoutSource implements PickResultOperation, Parcelable {
    public final String fromPage;
    /** True when the cutout is made for an avatar. */
    public final boolean makeHeader;

    /** A cutout that is not made for an avatar. */
    public CutoutSource(String fromPage) {
        this(fromPage, false);
    }

    public CutoutSource(String fromPage, boolean makeHeader) {
        Intrinsics.checkNotNullParameter(fromPage, "fromPage");
        this.fromPage = fromPage;
        this.makeHeader = makeHeader;
    }

    @Override
    public void onResult(Context context, List<String> list, int toWhere, boolean z) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        String path = CollectionsKt.getOrNull(list, 0);
        if (path == null) {
            return;
        }
        Intent intent = new Intent(context, CutoutEditActivity.class);
        intent.putExtra(CutoutEditActivity.EXTRA_IMAGE_PATH, path);
        intent.putExtra(CutoutEditActivity.EXTRA_MAKE_HEADER, makeHeader);
        intent.putExtra(CutoutEditActivity.EXTRA_FROM, fromPage);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(fromPage);
        out.writeInt(makeHeader ? 1 : 0);
    }

    public static final Creator<CutoutSource> CREATOR = new Creator<CutoutSource>() {
        @Override
        public CutoutSource createFromParcel(Parcel in) {
            return new CutoutSource(in.readString(), in.readInt() == 1);
        }

        @Override
        public CutoutSource[] newArray(int size) {
            return new CutoutSource[size];
        }
    };
}
