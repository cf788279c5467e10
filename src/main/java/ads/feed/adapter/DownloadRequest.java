package ads.feed.adapter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.bramerel.edit.free.edit.SnapEditActivity;

import app.gallery.guide.item.model.PickResultOperation;
import app.splash2.AttributionManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * What happens after a photo was picked for editing (select-photo link with EDIT_MODE 1): the
 * editor opens with the first picked photo and the link's source, category and filter. The key
 * travels with the request.
 */
public final class DownloadRequest implements PickResultOperation, Parcelable {
    public final String formSource;
    public final String keyStr;
    public final int categoryId;
    public final String filterId;

    /** Opens the editor with no category or filter chosen. */
    public DownloadRequest(String formSource, String keyStr) {
        this(formSource, keyStr, 0, null);
    }

    public DownloadRequest(String formSource, String keyStr, int categoryId, String filterId) {
        Intrinsics.checkNotNullParameter(formSource, "formSource");
        this.formSource = formSource;
        this.keyStr = keyStr;
        this.categoryId = categoryId;
        this.filterId = filterId;
    }

    @Override
    public void onResult(Context context, List<String> list, int requestCode, boolean async) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "result");
        String first = CollectionsKt.getOrNull(list, 0);
        if (first == null) {
            return;
        }
        if (!AttributionManager.INSTANCE.isRestricted(context)) {
            SnapEditActivity.startWithFilter(context, first, formSource, categoryId, filterId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(formSource);
        out.writeString(keyStr);
        out.writeInt(categoryId);
        out.writeString(filterId);
    }

    public static final Creator<DownloadRequest> CREATOR = new Creator<DownloadRequest>() {
        @Override
        public DownloadRequest createFromParcel(Parcel in) {
            return new DownloadRequest(in.readString(), in.readString(), in.readInt(), in.readString());
        }

        @Override
        public DownloadRequest[] newArray(int size) {
            return new DownloadRequest[size];
        }
    };
}
