package ads.feed.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.gallery.guide.item.model.PickResultOperation;
import app.widget.CutoutEditActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * What happens after a photo was picked for a cutout (select-photo link with EDIT_MODE 21, or 22
 * when the cutout is made for an avatar): the cutout editor opens with the first picked photo.
 */
public final class DownloadOptions implements PickResultOperation, Parcelable {
    public static final String EXTRA_IMAGE_PATH = "image_path";
    public static final String EXTRA_MAKE_HEADER = "isMakeHeader";
    public static final String EXTRA_FORM_SOURCE = "form_source";

    public final String formSource;
    public final boolean makeHeader;

    /** Kotlin's default form: bit 2 of {@code mask} leaves makeHeader at its default, false. */
    public DownloadOptions(String formSource, boolean makeHeader, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(formSource, (mask & 2) == 0 && makeHeader);
    }

    public DownloadOptions(String formSource, boolean makeHeader) {
        Intrinsics.checkNotNullParameter(formSource, "formSource");
        this.formSource = formSource;
        this.makeHeader = makeHeader;
    }

    @Override
    public void onResult(Context context, List<String> list, int requestCode, boolean async) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "result");
        String first = CollectionsKt.getOrNull(list, 0);
        if (first == null) {
            return;
        }
        Intent intent = new Intent(context, CutoutEditActivity.class);
        intent.putExtra(EXTRA_IMAGE_PATH, first);
        intent.putExtra(EXTRA_MAKE_HEADER, makeHeader);
        intent.putExtra(EXTRA_FORM_SOURCE, formSource);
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
        out.writeString(formSource);
        out.writeInt(makeHeader ? 1 : 0);
    }

    public static final Creator<DownloadOptions> CREATOR = new Creator<DownloadOptions>() {
        @Override
        public DownloadOptions createFromParcel(Parcel in) {
            return new DownloadOptions(in.readString(), in.readInt() == 1);
        }

        @Override
        public DownloadOptions[] newArray(int size) {
            return new DownloadOptions[size];
        }
    };
}
