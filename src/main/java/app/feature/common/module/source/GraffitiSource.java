package app.feature.common.module.source;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.bramerel.edit.free.edit.SnapEditActivity;

import java.util.List;

import app.gallery.guide.item.model.PickResultOperation;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/** Where a photo picked from the graffiti entry goes: the editor in graffiti mode, on the first picked photo. */
public final class GraffitiSource implements PickResultOperation, Parcelable {
    /** The editor mode for drawing on the photo. */
    public static final int MODE_GRAFFITI = 2;

    public final String fromPage;
    public final String toPage;

    public GraffitiSource(String fromPage, String toPage) {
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
        Intent intent = SnapEditActivity.newIntent(context, path);
        intent.putExtra(SnapEditActivity.EXTRA_MODE, MODE_GRAFFITI);
        intent.putExtra(SnapEditActivity.EXTRA_FROM, fromPage);
        context.startActivity(intent);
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

    public static final Creator<GraffitiSource> CREATOR = new Creator<GraffitiSource>() {
        @Override
        public GraffitiSource createFromParcel(Parcel in) {
            return new GraffitiSource(in.readString(), in.readString());
        }

        @Override
        public GraffitiSource[] newArray(int size) {
            return new GraffitiSource[size];
        }
    };
}
