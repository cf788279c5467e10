/*
 * Parcelable album of videos that stores the caller's list unchanged and exposes a cached copy of
 * it through getMedias. The copy is made on the first getMedias call, which toString also makes,
 * and is reused afterwards. equals and hashCode work on id, name and the stored list rather than
 * the copy. writeToParcel emits id, name, the clip count and each Video in turn, and the private
 * Parcel constructor consumes them in that same order.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.MoreObjects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class VideoAlbum implements Album<Video> {
    public final int id;
    public final String name;
    /**
     * Holds the snapshot served by getMedias; Kotlin's default lazy is synchronized, so only one
     * copy is computed even under concurrent first access.
     */
    public final Lazy mediasLazy;
    /**
     * Stored as given, not copied; getMediaList, equals, hashCode, writeToParcel and the lazy copy
     * read this list directly.
     */
    public final List<Video> medias;

    /**
     * Reading order matters: id, then name, then the count and Video records, matching
     * writeToParcel; the lambda runs immediately, so its result becomes the list argument.
     */
    private VideoAlbum(Parcel parcel) {
        this(
                parcel.readInt(),
                parcel.readString(),
                ((Function0<List<Video>>) () -> {
                    int count = parcel.readInt();
                    List<Video> medias = new ArrayList<>(count);
                    // Reads exactly count videos, e.g. a count of 3 consumes three complete Video
                    // records, and a count of 0 returns an empty list.
                    for (int i = 0; i != count; ++i) {
                        //noinspection ConstantConditions
                        medias.add(Video.CREATOR.createFromParcel(parcel));
                    }
                    return medias;
                }).invoke()
        );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public VideoAlbum(int id, String name, List<Video> _medias) {
        super();
        this.id = id;
        this.name = name;
        this.medias = _medias;
        // Exposed media list is a copy built on first access
        mediasLazy = LazyKt.lazy(new Function0<List<Video>>() {
            @Override
            public final List<Video> invoke() {
                // Copies through getMediaList on first use; edits to the stored list after that
                // are invisible to getMedias callers.
                return CollectionsKt.toList(VideoAlbum.this.getMediaList());
            }
        });
    }

    public final int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Live stored list, as opposed to the snapshot from getMedias.
     */
    public final List<Video> getMediaList() {
        return this.medias;
    }

    public List<Video> getMedias() {
        return (List<Video>) mediasLazy.getValue();
    }

    @Override
    public String toString() {
        MoreObjects.ToStringHelper stringBuilder = MoreObjects.toStringHelper("VideoAlbum")
                .add("id", getId())
                .add("name", getName());
        // Calls getMedias, so printing an album forces the snapshot to be built.
        stringBuilder.add("medias", getMedias());
        String result = stringBuilder.toString();
        return result;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        else {
            if (!(obj instanceof VideoAlbum))
                return false;
            else {
                VideoAlbum other = (VideoAlbum) obj;
                if (getId() != other.getId())
                    return false;
                else {
                    if (!Intrinsics.areEqual(getName(), other.getName()))
                        return false;
                    // List equality is order-sensitive and delegates to Video.equals for each pair
                    // of elements.
                    return Intrinsics.areEqual(medias, other.medias);
                }
            }
        }
    }

    public int hashCode() {
        int result = getId();
        // The name is dereferenced directly, so it must be non-null.
        int nameHash = getName().hashCode();
        result = 31 * result + nameHash;
        return 31 * result + this.medias.hashCode();
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.id);
        out.writeString(this.name);
        // Size goes out before the records so the reader can size its list and stop after the
        // right number.
        List<Video> mediaList = this.medias;
        int size = mediaList.size();
        out.writeInt(size);
        Iterator iterator = this.medias.iterator();

        while (iterator.hasNext()) {
            Video video = (Video) iterator.next();
            video.writeToParcel(out, flags);
        }

    }


    private static final class Creator implements Parcelable.Creator<VideoAlbum> {

        public VideoAlbum createFromParcel(Parcel parcel) {
            return new VideoAlbum(parcel);
        }

        public VideoAlbum[] newArray(int size) {
            return new VideoAlbum[size];
        }
    }

    public static final Parcelable.Creator<VideoAlbum> CREATOR = new VideoAlbum.Creator();
}
