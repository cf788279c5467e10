package app.edit.core.page.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.bramerel.edit.free.edit.SnapEditActivity;

import java.util.List;

import app.gallery.guide.item.model.PickResultOperation;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * What the photo picker does with the picked photo: opens the editor on it, telling the editor
 * which page it came from, which category and which filter group to show first.
 */
public final class OpenEditorPickCallback implements PickResultOperation, Parcelable {
    public static final Creator<OpenEditorPickCallback> CREATOR = new Creator<OpenEditorPickCallback>() {
        @Override
        public OpenEditorPickCallback createFromParcel(Parcel parcel) {
            return new OpenEditorPickCallback(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString());
        }

        @Override
        public OpenEditorPickCallback[] newArray(int size) {
            return new OpenEditorPickCallback[size];
        }
    };

    /** Page the user picked the photo on, e.g. "gallery_page". */
    public final String fromPage;
    /** Page the photo goes to, e.g. "edit_page". */
    public final String toPage;
    public final int categoryId;
    /** Filter group the editor opens on; null for none. */
    public final String filterGroupName;

    public OpenEditorPickCallback(String fromPage, String toPage, int categoryId, String filterGroupName) {
        this.fromPage = fromPage;
        this.toPage = toPage;
        this.categoryId = categoryId;
        this.filterGroupName = filterGroupName;
    }

    /**
     * Opens the editor on the first picked photo; {@code toWhere} (the picker's target code) does
     * not change where this callback goes. Nothing opens when no photo was picked.
     */
    @Override
    public void onResult(Context context, List<String> list, int toWhere, boolean z) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        String path = CollectionsKt.getOrNull(list, 0);
        if (path == null) {
            return;
        }
        SnapEditActivity.startWithFilter(context, path, fromPage, categoryId, filterGroupName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(fromPage);
        out.writeString(toPage);
        out.writeInt(categoryId);
        out.writeString(filterGroupName);
    }
}
