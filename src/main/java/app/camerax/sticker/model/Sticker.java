/*
 * Immutable value holding one drawable resource id, made parcelable so it can be passed between
 * Android components. writeToParcel stores that single int, and CREATOR reads it back in the same
 * order to rebuild an equal Sticker.
 */
package app.camerax.sticker.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import kotlin.jvm.internal.Intrinsics;

public final class Sticker implements Parcelable {
    public final int sampleResourceId;

    public Sticker(@DrawableRes int sampleResourceId) {
        this.sampleResourceId = sampleResourceId;
    }

    public final int getSampleResourceId() {
        return sampleResourceId;
    }

    @Override
    public String toString() {
        return "Sticker(sampleResourceId=" + sampleResourceId + ")";
    }

    @Override
    public int hashCode() {
        // Using the id itself as the hash keeps hashCode consistent with equals, which compares
        // only that field, so equal stickers always hash alike.
        return sampleResourceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Sticker)) {
            return false;
        }
        Sticker sticker = (Sticker) other;
        return sampleResourceId == sticker.sampleResourceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This int is the only value written, so createFromParcel must read exactly one int to
        // stay in step with it.
        out.writeInt(sampleResourceId);
    }

    public static final Creator<Sticker> CREATOR = new Creator<Sticker>() {
        @Override
        public final Sticker createFromParcel(Parcel parcelIn) {
            Intrinsics.checkNotNullParameter(parcelIn, "parcel");
            return new Sticker(parcelIn.readInt());
        }

        @Override
        public final Sticker[] newArray(int size) {
            return new Sticker[size];
        }
    };
}
