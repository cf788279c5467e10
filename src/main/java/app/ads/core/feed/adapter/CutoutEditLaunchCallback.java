package app.ads.core.feed.adapter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.List;

import app.widget.size.cache.model.ImageInfo;
import app.gallery.guide.item.model.PickResultOperation;
import app.ads.camera.module.StringDecryptor;
import kotlin.collections.CollectionsKt;
import app.widget.CutoutEditActivity;

public final class CutoutEditLaunchCallback implements PickResultOperation, Parcelable {

    public static final Creator<CutoutEditLaunchCallback> CREATOR = new Creator<CutoutEditLaunchCallback>() {
        @Override
        public CutoutEditLaunchCallback createFromParcel(Parcel parcel) {
            return new CutoutEditLaunchCallback(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public CutoutEditLaunchCallback[] newArray(int size) {
            return new CutoutEditLaunchCallback[size];
        }
    };

    public boolean debug;
    public final String path;
    public final String title;
    public final String extra;
    public final String TAG = StringDecryptor.decrypt("");

    public CutoutEditLaunchCallback(final String path, final String title, final String extra) {
        this.path = path;
        this.title = title;
        this.extra = extra;
    }

    public CutoutEditLaunchCallback(final String path, final String title) {
        this(path, title, "");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(title);
        dest.writeString(extra);
    }

    @Override
    public void onResult(Context context, List<String> result, int count, boolean onlyCut) {
        if (debug) {
            Log.d(TAG, StringDecryptor.decrypt("") + extra + StringDecryptor.decrypt("") + count);
        }

        String first = CollectionsKt.getOrNull(result, 0);
        if (first == null) {
            return;
        }

        final ImageInfo info = new ImageInfo();
        info.path = path;
        info.title = title;
        CutoutEditActivity.launch(context, info, first, 4);
    }
}
