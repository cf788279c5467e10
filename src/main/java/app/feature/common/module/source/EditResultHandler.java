package app.feature.common.module.source;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.gallery.guide.item.model.PickResultOperation;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Takes what the photo picker returns for an editor entry: runs the pick check, if the entry has
 * one, on the first photo, and hands the photos to the entry's source.
 */
public final class EditResultHandler implements PickResultOperation, Parcelable {
    private PickResultOperation source;
    private CutoutPickHandler pickHandler;

    public EditResultHandler() {
    }

    /** Sets where accepted photos go and the check they must pass first (null for none). */
    public EditResultHandler attach(PickResultOperation source, CutoutPickHandler pickHandler) {
        this.source = source;
        this.pickHandler = pickHandler;
        return this;
    }

    public PickResultOperation getSource() {
        return source;
    }

    @Override
    public void onResult(Context context, List<String> list, int toWhere, boolean z) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        String path = CollectionsKt.getOrNull(list, 0);
        if (path == null || source == null) {
            return;
        }
        if (pickHandler != null && !pickHandler.accept(context, path)) {
            return;
        }
        source.onResult(context, list, toWhere, z);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(source, flags);
        out.writeParcelable(pickHandler, flags);
    }

    public static final Creator<EditResultHandler> CREATOR = new Creator<EditResultHandler>() {
        @Override
        public EditResultHandler createFromParcel(Parcel in) {
            ClassLoader loader = EditResultHandler.class.getClassLoader();
            PickResultOperation source = in.readParcelable(loader);
            CutoutPickHandler pickHandler = in.readParcelable(loader);
            return new EditResultHandler().attach(source, pickHandler);
        }

        @Override
        public EditResultHandler[] newArray(int size) {
            return new EditResultHandler[size];
        }
    };
}
